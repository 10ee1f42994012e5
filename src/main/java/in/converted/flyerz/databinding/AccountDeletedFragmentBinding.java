/*
 * Binds the account_deleted_fragment layout. inflate builds the view and adds it to the parent
 * only when asked. It then looks up the close button and the recovery message by id, and fails
 * with the missing id's resource name when either is absent. The root ConstraintLayout and both
 * views stay reachable as public fields, and getRoot returns that root.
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

import com.google.android.material.button.MaterialButton;

import in.converted.flyerz.R;

/**
 * Binding for account_deleted_fragment, the last step of account deletion: the recovery message and the close
 * button.
 */
public final class AccountDeletedFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnClose;
    public final TextView tvRecoverMessage;

    private AccountDeletedFragmentBinding(ConstraintLayout rootView, MaterialButton btnClose,
            TextView tvRecoverMessage) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvRecoverMessage = tvRecoverMessage;
    }

    @NonNull
    public static AccountDeletedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards means the returned
        // root is the inflated layout itself rather than the parent.
        View view = inflater.inflate(R.layout.account_deleted_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id always holds the last view looked up, so the exception names the id that failed
        // first; the close button is checked before the message.
        int id = R.id.btn_close;
        MaterialButton btnClose = ViewBindings.findChildViewById(view, id);
        if (btnClose != null) {
            id = R.id.tv_recover_message;
            TextView tvRecoverMessage = ViewBindings.findChildViewById(view, id);
            if (tvRecoverMessage != null) {
                return new AccountDeletedFragmentBinding((ConstraintLayout) view, btnClose, tvRecoverMessage);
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
