/*
 * Builds a sign-up form screen. onCreate inflates the layout, checks that each required child view
 * exists, packs the views into the shared binding and then hands off to the base activity.
 * setupViews fills the country picker and a locked phone field from the stored entity and attaches
 * a text watcher to each of the four editable fields. setupObservers wires the toolbar icon and
 * the continue button to click listeners. The companion's updateContinueButton is the only code
 * here that changes the button's enabled state from the field text, and it reads the binding, so
 * it can only run after onCreate has assigned it.
 */
package co.melnoDex.app.ui.pritedor.signup

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.binding.AddExtraBudgetBinding
import databinding.ToolbarBinding
import app.dispatch.SwitchedListener
import app.referral2.isStrongPassword
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import `in`.converted.flyerz.R
import androidx.core.content.ContextCompat
import signup.SignUpClickListener
import signup.SignUpTextWatcher
import ui.ViewUtils
import signup.SignUpStore

// The screen's names for the views of the shared binding (its variant 2).
private val AddExtraBudgetBinding.btnContinue get() = btnConfirmPayment as MaterialButton
/**
 * Like the alias above, each of these only casts a binding field to the widget type the screen
 * uses; if the field holds another view type, the first access throws ClassCastException.
 */
private val AddExtraBudgetBinding.ccpPicker get() = cvDuration as CountryCodePicker
private val AddExtraBudgetBinding.etConfirmPassword get() = increase as TextInputEditText
private val AddExtraBudgetBinding.etFirstName get() = ivClose as TextInputEditText
private val AddExtraBudgetBinding.etLastName get() = layoutDuration as TextInputEditText
private val AddExtraBudgetBinding.etPassword get() = layoutWalletBalance as TextInputEditText
private val AddExtraBudgetBinding.etPhoneNumber get() = decrease as AppCompatEditText
private val AddExtraBudgetBinding.lToolbar get() = ll as ToolbarBinding

class SignUpActivity : BaseActivity() {
    /**
     * Assigned in onCreate before super.onCreate runs; because it is lateinit, reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AddExtraBudgetBinding
    /**
     * The store is fetched on first use, not when the activity is built; NONE mode does no
     * locking, which is only sound if every access comes from one thread.
     */
    private val viewModelLazy: Lazy<SignUpStore> =
        lazy(LazyThreadSafetyMode.NONE) { SignUpStore.getInstance() }

    /**
     * The JVM name avoids a clash: the property's default getter would also compile to
     * getSignUpData(), the same signature as the explicit function below. Both return the same
     * lazily created store.
     */
    @get:JvmName("signUpData")
    val signUpData get() = viewModelLazy.value

    /**
     * No BaseViewModel is handed to the base class; the screen's data comes from SignUpStore
     * instead.
     */
    override fun getViewModel(): BaseViewModel? = null

    override fun setupObservers() {
        (binding.lToolbar.primaryView as AppCompatImageView).setOnClickListener(SignUpClickListener(this, 0))
        binding.btnContinue.setOnClickListener(SignUpClickListener(this, 1))

    }

    override fun setupViews() {
        (FirebaseInstallations.getInstance().id as Task<Any?>)
            .addOnCompleteListener(SwitchedListener(this, 5))


        // No watcher has fired yet, so the tint follows whatever enabled state the layout gave the
        // button; updateContinueButton uses the same pair of color resources when it changes the
        // state later.
        if (binding.btnContinue.isEnabled) {
            binding.btnContinue.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_1E3BA2))
        } else {
            binding.btnContinue.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_8F9BB3))

        }
        // A missing entity or country code passes an empty string to the helper.
        ViewUtils.setCountryByNameCode(binding.ccpPicker, getSignUpData().entity?.countryNameCode.orEmpty())
        // The edit text is registered before fullNumber is set, so the picker has a field to put
        // the national part of the number into.
        binding.ccpPicker.registerCarrierNumberEditText(binding.etPhoneNumber)
        // Code and phone are joined, e.g. "+44" and "7700900123" give "+447700900123", which
        // becomes "447700900123" once plus signs are removed; if the result is blank, the picker
        // keeps its country from above and no number is set.
        var number = getSignUpData().entity?.phoneCode.orEmpty() + getSignUpData().entity?.phone.orEmpty()
        if (number.isBlank().not()) {
            number = number.replace("+", "")
            binding.ccpPicker.fullNumber = number.orEmpty()
        }
        // The number is shown but can be neither edited nor clicked on this screen.
        binding.etPhoneNumber.isEnabled = false
        binding.etPhoneNumber.isClickable = false

        // Each watcher is given the binding, the activity and an index from 0 to 3 that follows
        // the order of these four fields.
        binding.etFirstName.addTextChangedListener(SignUpTextWatcher(binding, this, 0))
        binding.etLastName.addTextChangedListener(SignUpTextWatcher(binding, this, 1))
        binding.etPassword.addTextChangedListener(SignUpTextWatcher(binding, this, 2))
        binding.etConfirmPassword.addTextChangedListener(SignUpTextWatcher(binding, this, 3))
    }

    override fun loadData() {

    }

    /**
     * Returns the same store as signUpData; both go through the lazy, so whichever is called first
     * creates it.
     */
    fun getSignUpData(): SignUpStore {
        return viewModelLazy.value
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated without a parent; setContentView attaches the root only after every lookup
        // below has succeeded.
        val rootView = layoutInflater.inflate(R.layout.activity_signup, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.btn_continue
        // return@bind leaves only this run block. The success path ends with the return at its
        // bottom, so the throw after the block is reached only when a lookup returned null.
        run bind@{
            val btnContinue: MaterialButton = ViewBindings.findChildViewById(rootView, R.id.btn_continue) ?: return@bind
            missingId = R.id.ccp_picker
            val ccpPicker: CountryCodePicker = ViewBindings.findChildViewById(rootView, R.id.ccp_picker) ?: return@bind
            missingId = R.id.et_confirm_password
            val etConfirmPassword: TextInputEditText = ViewBindings.findChildViewById(rootView, R.id.et_confirm_password) ?: return@bind
            missingId = R.id.et_first_name
            val etFirstName: TextInputEditText = ViewBindings.findChildViewById(rootView, R.id.et_first_name) ?: return@bind
            missingId = R.id.et_last_name
            val etLastName: TextInputEditText = ViewBindings.findChildViewById(rootView, R.id.et_last_name) ?: return@bind
            missingId = R.id.et_password
            val etPassword: TextInputEditText = ViewBindings.findChildViewById(rootView, R.id.et_password) ?: return@bind
            missingId = R.id.et_phone_number
            val etPhoneNumber: AppCompatEditText = ViewBindings.findChildViewById(rootView, R.id.et_phone_number) ?: return@bind
            missingId = R.id.l_toolbar
            val toolbarView: View = ViewBindings.findChildViewById(rootView, R.id.l_toolbar) ?: return@bind
            // The toolbar is an included layout, so its root is wrapped in its own ToolbarBinding
            // rather than passed as a plain view.
            val lToolbar = ToolbarBinding.bind(toolbarView)
            missingId = R.id.ll_phone_number
            val llPhoneNumber: LinearLayoutCompat = ViewBindings.findChildViewById(rootView, R.id.ll_phone_number) ?: return@bind
            missingId = R.id.til_confirm_password
            val tilConfirmPassword: TextInputLayout = ViewBindings.findChildViewById(rootView, R.id.til_confirm_password) ?: return@bind
            missingId = R.id.til_first_name
            val tilFirstName: TextInputLayout = ViewBindings.findChildViewById(rootView, R.id.til_first_name) ?: return@bind
            missingId = R.id.til_last_name
            val tilLastName: TextInputLayout = ViewBindings.findChildViewById(rootView, R.id.til_last_name) ?: return@bind
            missingId = R.id.til_password
            val tilPassword: TextInputLayout = ViewBindings.findChildViewById(rootView, R.id.til_password) ?: return@bind
            missingId = R.id.tv_password_validation
            val tvPasswordValidation: TextView = ViewBindings.findChildViewById(rootView, R.id.tv_password_validation) ?: return@bind
            missingId = R.id.tv_password_validation_length
            val tvPasswordValidationLength: TextView =
                ViewBindings.findChildViewById(rootView, R.id.tv_password_validation_length) ?: return@bind
            missingId = R.id.tv_phone_error
            val tvPhoneError: TextView = ViewBindings.findChildViewById(rootView, R.id.tv_phone_error) ?: return@bind
            missingId = R.id.tv_phone_number_title
            val tvPhoneNumberTitle: TextView = ViewBindings.findChildViewById(rootView, R.id.tv_phone_number_title) ?: return@bind
            missingId = R.id.tv_subtitle
            val tvSubtitle: TextView = ViewBindings.findChildViewById(rootView, R.id.tv_subtitle) ?: return@bind
            missingId = R.id.tv_title
            val tvTitle: TextView = ViewBindings.findChildViewById(rootView, R.id.tv_title) ?: return@bind
            // The argument order must match the binding's constructor; swapping two fields of the
            // same type would still compile but point the aliases at the top of the file at the
            // wrong views.
            binding = AddExtraBudgetBinding(
                rootView as ConstraintLayout, btnContinue, ccpPicker, etConfirmPassword, etFirstName,
                etLastName, etPassword, etPhoneNumber, lToolbar, llPhoneNumber, tilConfirmPassword,
                tilFirstName, tilLastName, tilPassword, tvPasswordValidation, tvPasswordValidationLength,
                tvPhoneError, tvPhoneNumberTitle, tvSubtitle, tvTitle
            )
            // Content and binding are set before super.onCreate, so any base-class code reached
            // from there can already read binding.
            setContentView(binding.root)
            super.onCreate(savedInstanceState)
            return
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        // For example, if et_password is absent, missingId still holds R.id.et_password, and the
        // message ends with that id's full resource name.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * Recomputes the state from all four fields on each call, so the order in which watchers
         * call it does not matter.
         */
        fun updateContinueButton(activity: SignUpActivity) {
            val firstName = activity.binding.etFirstName.text.toString()
            val lastName = activity.binding.etLastName.text.toString()
            val password = activity.binding.etPassword.text.toString()
            val confirmPassword = activity.binding.etConfirmPassword.text.toString()

            // Enabled only when both names contain a non-whitespace character, the password passes
            // isStrongPassword and the confirmation matches it exactly, case included. For
            // example, names "Ann" and "Lee" with a strong password but a confirmation that
            // differs in one letter leave the button disabled with the second tint.
            if (
                (firstName.isBlank().not() && lastName.isBlank().not()) && (password.isStrongPassword()) &&
                confirmPassword == password
            ) {
                activity.binding.btnContinue.isEnabled = true
                activity.binding.btnContinue.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.color_1E3BA2))
            } else {
                activity.binding.btnContinue.isEnabled = false
                activity.binding.btnContinue.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.color_8F9BB3))

            }
        }
    }


}
