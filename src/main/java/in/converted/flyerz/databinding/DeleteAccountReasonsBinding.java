/*
 * Inflates one deletion-reason row and checks its five named children in a fixed order, throwing
 * with the resource name of the first id that is missing. There is no separate bind method, so a
 * binding of this row only ever comes from inflate. The root must be a ConstraintLayout for the
 * final cast to succeed.
 */
package in.converted.flyerz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.converted.flyerz.R;

/**
 * Binding for delete_account_reasons, one row of the deletion reasons: the reason, the settings card shown for
 * settings reasons and the text field shown for written reasons.
 */
public final class DeleteAccountReasonsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CardView cvSettings;
    public final EditText etEnterReason;
    public final ConstraintLayout layoutReason;
    public final TextView tvOpenSettings;
    public final TextView tvTitle;

    private DeleteAccountReasonsBinding(ConstraintLayout rootView, CardView cvSettings, EditText etEnterReason,
            ConstraintLayout layoutReason, TextView tvOpenSettings, TextView tvTitle) {
        this.rootView = rootView;
        this.cvSettings = cvSettings;
        this.etEnterReason = etEnterReason;
        this.layoutReason = layoutReason;
        this.tvOpenSettings = tvOpenSettings;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DeleteAccountReasonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attach set to false returns the row's own root and gives
        // it layout params from parent.
        View view = inflater.inflate(R.layout.delete_account_reasons, parent, false);
        // attachToParent set to true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        // id tracks the lookup in progress. If et_enter_reason is missing, cv_settings has already
        // matched, id is R.id.et_enter_reason at the throw, and layout_reason, tv_open_settings
        // and tv_title are never searched.
        int id = R.id.cv_settings;
        CardView cvSettings = ViewBindings.findChildViewById(view, id);
        if (cvSettings != null) {
            id = R.id.et_enter_reason;
            EditText etEnterReason = ViewBindings.findChildViewById(view, id);
            if (etEnterReason != null) {
                id = R.id.layout_reason;
                // The view under layout_reason must be a ConstraintLayout, or the assignment
                // throws ClassCastException.
                ConstraintLayout layoutReason = ViewBindings.findChildViewById(view, id);
                if (layoutReason != null) {
                    id = R.id.tv_open_settings;
                    TextView tvOpenSettings = ViewBindings.findChildViewById(view, id);
                    if (tvOpenSettings != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = ViewBindings.findChildViewById(view, id);
                        if (tvTitle != null) {
                            // The root cast requires delete_account_reasons to have a
                            // ConstraintLayout at its top; all five children have been found by
                            // this point.
                            return new DeleteAccountReasonsBinding((ConstraintLayout) view, cvSettings, etEnterReason,
                                    layoutReason, tvOpenSettings, tvTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
