/*
 * Inflates or binds one lead row. inflate passes the new view to bind, which checks the name,
 * phone and e-mail views in that order and throws with the resource name of the first missing id.
 * The root is private and is typed ConstraintLayout by the cast in bind.
 */
package in.converted.flyerz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.converted.flyerz.R;

/** One lead of an ad's lead forms: name, phone and e-mail. */
public final class LeadsFormsListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvLeadName;
    public final TextView tvPhone;
    public final TextView tvEmail;

    private LeadsFormsListItemBinding(ConstraintLayout rootView, TextView tvLeadName, TextView tvPhone, TextView tvEmail) {
        this.rootView = rootView;
        this.tvLeadName = tvLeadName;
        this.tvPhone = tvPhone;
        this.tvEmail = tvEmail;
    }

    @NonNull
    public static LeadsFormsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach set to false keeps the returned view as the row root while parent supplies layout
        // params. attachToParent set to true with a null parent throws at addView.
        View view = inflater.inflate(R.layout.leads_forms_list_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LeadsFormsListItemBinding bind(@NonNull View view) {
        // id follows the lookups. If tv_phone is absent, id is R.id.tv_phone at the throw and
        // tv_email is not searched.
        int id = R.id.tv_lead_name;
        TextView tvLeadName = ViewBindings.findChildViewById(view, id);
        if (tvLeadName != null) {
            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(view, id);
            if (tvPhone != null) {
                id = R.id.tv_email;
                TextView tvEmail = ViewBindings.findChildViewById(view, id);
                if (tvEmail != null) {
                    // A root other than a ConstraintLayout fails this cast with
                    // ClassCastException, even when all three children exist.
                    return new LeadsFormsListItemBinding((ConstraintLayout) view, tvLeadName, tvPhone, tvEmail);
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
