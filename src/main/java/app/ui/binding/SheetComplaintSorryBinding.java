package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The closing sheets of a complaint or suggestion: variant 0 is the sent sheet, 1 the sorry sheet.
 * Both have a continue button and a subtitle.
 */
public final class SheetComplaintSorryBinding implements ViewBinding {
    public final int variant;
    private final LinearLayout rootView;
    public final MaterialButton btnContinue;
    public final TextView tvSubtitle;

    public SheetComplaintSorryBinding(LinearLayout rootView, MaterialButton btnContinue, TextView tvSubtitle, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.tvSubtitle = tvSubtitle;
    }

    /** The continue button, under the name the sent sheet uses. */
    public MaterialButton getButton() {
        return btnContinue;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
