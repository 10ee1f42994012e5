/*
 * Inflates and binds the delete-draft confirmation sheet. inflate looks up both buttons and builds
 * the binding, and the public constructor accepts views found elsewhere. getBtnConfirm returns the
 * same button as btnDelete.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import in.converted.flyerz.R;

/** The sheet asking to confirm a draft's deletion. */
public final class DeleteDraftDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton btnDelete;
    public final MaterialButton btnCancel;

    public DeleteDraftDialogBinding(ConstraintLayout rootView, MaterialButton btnDelete, MaterialButton btnCancel) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnCancel = btnCancel;
    }

    /** The delete button, under the name the drafts screen uses. */
    public MaterialButton getBtnConfirm() {
        return btnDelete;
    }

    @NonNull
    public static DeleteDraftDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's root unattached. The caller
        // must add it to a window or sheet itself.
        View view = inflater.inflate(R.layout.sheet_delete_draft, null, false);
        // id tracks the lookup in progress so the throw below names the missing button. If
        // btn_delete is found but btn_cancel is not, the message names btn_cancel.
        int id = R.id.btn_delete;
        MaterialButton btnDelete = ViewBindings.findChildViewById(view, id);
        if (btnDelete != null) {
            id = R.id.btn_cancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(view, id);
            if (btnCancel != null) {
                // The root is cast only after both buttons are found. A different root type throws
                // ClassCastException here.
                return new DeleteDraftDialogBinding((ConstraintLayout) view, btnDelete, btnCancel);
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
