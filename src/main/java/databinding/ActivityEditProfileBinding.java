/*
 * Binds activity_edit_profile by looping over an id array and stopping at the first id that finds
 * no view. The found views are passed to the constructor by their array position. The constructor
 * stores each view once under its layout name. It stores five of them again under a positional
 * name, so two field names refer to the same object. etPassword and the buttons have no second
 * name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;

import app.ui.binding.AdReferenceBinding;
import in.converted.flyerz.R;

/**
 * Binding for activity_edit_profile. EditProfileActivity names the fields by their views (etFirstName, lError);
 * the state observer and click listener beside it name the same views by position (secondInput, firstHolder), so
 * each such view is reachable under both names.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton btnSave;
    public final AppCompatButton btnUpdatePassword;
    public final AppCompatButton btnUpdatePhone;
    public final CountryCodePicker ccpPicker;
    public final ConstraintLayout clData;
    /** The email. */
    public final AppCompatEditText etEmail;
    public final AppCompatEditText etFirstName;
    public final AppCompatEditText etLastName;
    public final AppCompatEditText etPassword;
    /** The mobile number. */
    public final AppCompatEditText etPhone;
    public final AdReferenceBinding lError;
    public final ToolbarBinding lToolbar;
    public final TextView tvDeleteAccount;
    public final AppCompatEditText firstInput;
    public final AppCompatEditText secondInput;
    public final AppCompatEditText thirdInput;
    public final AppCompatEditText fifthInput;
    public final AdReferenceBinding firstHolder;

    /**
     * Private, so inflate is the only entry. The aliases are copies of the parameters, so a change
     * to one name's view shows through the other.
     */
    private ActivityEditProfileBinding(ConstraintLayout rootView, AppCompatButton btnSave,
            AppCompatButton btnUpdatePassword, AppCompatButton btnUpdatePhone, CountryCodePicker ccpPicker,
            ConstraintLayout clData, AppCompatEditText etEmail, AppCompatEditText etFirstName,
            AppCompatEditText etLastName, AppCompatEditText etPassword, AppCompatEditText etPhone,
            AdReferenceBinding lError, ToolbarBinding lToolbar, TextView tvDeleteAccount) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.btnUpdatePassword = btnUpdatePassword;
        this.btnUpdatePhone = btnUpdatePhone;
        this.ccpPicker = ccpPicker;
        this.clData = clData;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.lError = lError;
        this.lToolbar = lToolbar;
        this.tvDeleteAccount = tvDeleteAccount;
        // The positional aliases: firstInput is the email, secondInput the first name, thirdInput
        // the last name, fifthInput the phone and firstHolder the error layout. There is no
        // fourthInput.
        this.firstInput = etEmail;
        this.secondInput = etFirstName;
        this.thirdInput = etLastName;
        this.fifthInput = etPhone;
        this.firstHolder = lError;
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_edit_profile, null, false);
        // The order of this array must match the casts below: views[i] is found with ids[i]. For
        // example, index 9 is et_phone, which becomes etPhone and fifthInput.
        int[] ids = {R.id.btn_save, R.id.btn_update_password, R.id.btn_update_phone, R.id.ccp_picker, R.id.cl_data,
                R.id.et_email, R.id.et_first_name, R.id.et_last_name, R.id.et_password, R.id.et_phone, R.id.l_error,
                R.id.l_toolbar, R.id.tv_delete_account};
        View[] views = new View[ids.length];
        // Stops at the first missing id, so the exception names only that view and no binding is
        // built.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException(
                        "Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast assumes the layout's view type. For example, if the view at index 3 is not a
        // CountryCodePicker, the cast throws ClassCastException. Indexes 10 and 11 are wrapped
        // with bind instead of being cast.
        return new ActivityEditProfileBinding((ConstraintLayout) view, (AppCompatButton) views[0],
                (AppCompatButton) views[1], (AppCompatButton) views[2], (CountryCodePicker) views[3],
                (ConstraintLayout) views[4], (AppCompatEditText) views[5], (AppCompatEditText) views[6],
                (AppCompatEditText) views[7], (AppCompatEditText) views[8], (AppCompatEditText) views[9],
                AdReferenceBinding.bind(views[10]), ToolbarBinding.bind(views[11]), (TextView) views[12]);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
