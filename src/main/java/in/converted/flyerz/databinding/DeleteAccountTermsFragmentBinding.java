/*
 * Inflates the terms step of account deletion, checks its four children in a fixed order and binds
 * the toolbar include. It returns a binding whose root is the ConstraintLayout at the top of
 * delete_account_terms_fragment. The lookups and the failure path run inside inflate itself,
 * because there is no bind method. The first missing child is reported by its resource name.
 */
package in.converted.flyerz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import databinding.ToolbarBinding;
import in.converted.flyerz.R;

/**
 * Binding for delete_account_terms_fragment: the terms check box, the terms text it shows and the continue button.
 */
public final class DeleteAccountTermsFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnContinue;
    public final CheckBox cbAgree;
    public final ToolbarBinding toolbar;
    public final TextView tvTermsConditions;

    private DeleteAccountTermsFragmentBinding(ConstraintLayout rootView, MaterialButton btnContinue, CheckBox cbAgree,
            ToolbarBinding toolbar, TextView tvTermsConditions) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.cbAgree = cbAgree;
        this.toolbar = toolbar;
        this.tvTermsConditions = tvTermsConditions;
    }

    @NonNull
    public static DeleteAccountTermsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach set to false keeps the returned view as the layout root while parent still
        // supplies its layout params. parent must be non-null when attachToParent is true, or
        // addView throws.
        View view = inflater.inflate(R.layout.delete_account_terms_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Order decides the error message. With btn_continue and cb_agree present but toolbar
        // absent, id is R.id.toolbar when control reaches the throw, and tv_terms_conditions is
        // never searched.
        int id = R.id.btn_continue;
        MaterialButton btnContinue = ViewBindings.findChildViewById(view, id);
        if (btnContinue != null) {
            id = R.id.cb_agree;
            CheckBox cbAgree = ViewBindings.findChildViewById(view, id);
            if (cbAgree != null) {
                id = R.id.toolbar;
                View toolbar = ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    id = R.id.tv_terms_conditions;
                    TextView tvTermsConditions = ViewBindings.findChildViewById(view, id);
                    if (tvTermsConditions != null) {
                        // ToolbarBinding.bind receives the raw include view only after every
                        // lookup has passed; the root cast needs a ConstraintLayout.
                        return new DeleteAccountTermsFragmentBinding((ConstraintLayout) view, btnContinue, cbAgree,
                                ToolbarBinding.bind(toolbar), tvTermsConditions);
                    }
                }
            }
        }
        // Names the first missing child. If the id is not in the view's resources, getResourceName
        // throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
