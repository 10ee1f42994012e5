/*
 * Holds the views of both new-password screens, passed in through the constructor. Many getters
 * return the same field under other names. The getters are grouped in pairs or triples that all
 * read one field, so a view shows the same object whichever name a caller uses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import databinding.ToolbarBinding;

/**
 * The binding of the two new-password layouts: variant 0 create_password_activity, variant 1
 * forgot_password_activity. The screens and their helpers name some views differently; the getters
 * below give those names.
 */
public final class ForgotPasswordBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout root;
    public final MaterialButton btnSave;
    public final TextInputEditText etConfirmPassword;
    public final TextInputEditText etPassword;
    public final TextInputLayout tilConfirmPassword;
    /**
     * This field holds the included toolbar's binding, not a view.
     */
    public final ToolbarBinding toolbar;
    public final TextView tvPasswordValidation;
    public final TextView tvPasswordValidationLength;

    /**
     * etConfirmPassword comes before etPassword and both are TextInputEditText.
     * tvPasswordValidation and tvPasswordValidationLength are both TextView. Swapping either pair
     * compiles but mixes up the fields.
     */
    public ForgotPasswordBinding(ConstraintLayout root, MaterialButton btnSave, TextInputEditText etConfirmPassword,
            TextInputEditText etPassword, TextInputLayout tilConfirmPassword, ToolbarBinding toolbar,
            TextView tvPasswordValidation, TextView tvPasswordValidationLength, int variant) {
        this.variant = variant;
        this.root = root;
        this.btnSave = btnSave;
        this.etConfirmPassword = etConfirmPassword;
        this.etPassword = etPassword;
        this.tilConfirmPassword = tilConfirmPassword;
        this.toolbar = toolbar;
        this.tvPasswordValidation = tvPasswordValidation;
        this.tvPasswordValidationLength = tvPasswordValidationLength;
    }

    public MaterialButton getButtonContainer() {
        return btnSave;
    }

    /**
     * Returns the toolbar binding, not the root. getRoot is the method that returns root.
     */
    public ToolbarBinding getRootView() {
        return toolbar;
    }

    /**
     * Returns the password field, the same object as getPasswordField.
     */
    public TextInputEditText getPostText() {
        return etPassword;
    }

    public TextInputEditText getPasswordField() {
        return etPassword;
    }

    /**
     * Returns the confirmation field, as do getConfirmPasswordField and getEtPasswordConfirmation.
     */
    public TextInputEditText getDoneSelectionText() {
        return etConfirmPassword;
    }

    public TextInputEditText getConfirmPasswordField() {
        return etConfirmPassword;
    }

    public TextInputEditText getEtPasswordConfirmation() {
        return etConfirmPassword;
    }

    /**
     * Returns the same layout as getTilPasswordConfirmation.
     */
    public TextInputLayout getConfirmPasswordLayout() {
        return tilConfirmPassword;
    }

    public TextInputLayout getTilPasswordConfirmation() {
        return tilConfirmPassword;
    }

    /** The at-least-8-characters rule. */
    public TextView getLengthRule() {
        return tvPasswordValidationLength;
    }

    /**
     * Returns the same view as getLengthRule.
     */
    public TextView getTvMinLength() {
        return tvPasswordValidationLength;
    }

    /** The letter-and-number rule. */
    public TextView getLetterDigitRule() {
        return tvPasswordValidation;
    }

    /**
     * Returns the same view as getLetterDigitRule.
     */
    public TextView getTvLetterAndNumber() {
        return tvPasswordValidation;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
