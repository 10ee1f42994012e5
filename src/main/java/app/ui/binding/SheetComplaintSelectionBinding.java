/*
 * Keeps the complaint-or-suggestion sheet's root and its seven views exactly as passed to the
 * constructor, with no lookups or checks of its own.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** Views of sheet_complaint_suggestion_selection: choose a complaint or a suggestion. */
public final class SheetComplaintSelectionBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, while the child views are public fields.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton btnContinue;
    public final ImageView ivClose;
    public final ImageView ivIcon;
    public final TextView tvComplaints;
    public final TextView tvSubtitle;
    public final TextView tvSuggestions;
    public final TextView tvTitle;

    public SheetComplaintSelectionBinding(ConstraintLayout rootView, MaterialButton btnContinue,
            ImageView ivClose, ImageView ivIcon, TextView tvComplaints, TextView tvSubtitle,
            TextView tvSuggestions, TextView tvTitle) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.tvComplaints = tvComplaints;
        this.tvSubtitle = tvSubtitle;
        this.tvSuggestions = tvSuggestions;
        this.tvTitle = tvTitle;
    }

    /** The close icon. */
    public ImageView getSecondView() {
        // Returns the same object as the ivClose field, so a listener set through either one
        // reaches the same view.
        return ivClose;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Typed as ConstraintLayout rather than View, so callers get the layout without a cast.
        return rootView;
    }
}
