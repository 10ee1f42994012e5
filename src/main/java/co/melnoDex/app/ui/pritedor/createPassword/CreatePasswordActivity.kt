/*
 * Builds the create-password screen by inflating create_password_activity by hand, checking each
 * looked-up view and storing a subset of them in a ForgotPasswordBinding. onCreate assigns the
 * lateinit binding before super.onCreate and copies the has_no_otp extra, set by start, into
 * hasNoOtp. setupViews requests the Firebase installation ID, tints the save button from its
 * enabled state and attaches watchers to the two password fields. updateSaveButton enables the
 * button only for a strong password matching its confirmation. retry arms the base retry action to
 * click save again only when the view model's pending state holds a retryable error.
 */
package co.melnoDex.app.ui.pritedor.createPassword

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.auth.UiCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.installations.FirebaseInstallations
import app.core.network.CreatePasswordClickListener
import app.core.network.CreatePasswordViewModel
import app.core.network.PasswordTextWatcher
import app.ui.binding.ForgotPasswordBinding
import databinding.ToolbarBinding
import `in`.converted.flyerz.R
import kotlin.LazyThreadSafetyMode
import app.dispatch.SwitchedListener
import com.google.android.gms.tasks.Task
import org.koin.androidx.viewmodel.ext.android.getViewModel
import signup.SignUpStore
import state.ErrorState
import state.ErrorType
import app.phone.ActivityLauncher
import ui.observe
import app.referral2.isStrongPassword

class CreatePasswordActivity : BaseActivity() {

    /**
     * Copied from the has_no_otp extra in onCreate. It stays false when the extra or the whole
     * extras bundle is absent.
     */
    var hasNoOtp = false

    lateinit var binding: ForgotPasswordBinding
    /**
     * Built from this activity on first access. The lazy is unsynchronized, so it must only be
     * touched from one thread.
     */
    val signupViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLauncher(this)
    }
    /**
     * Kept as a Lazy object rather than a delegate, so callers read passwordViewModel.value, and
     * the Koin lookup runs at that first read.
     */
    val passwordViewModel = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<CreatePasswordViewModel>()
    }

    override fun getViewModel(): BaseViewModel = passwordViewModel.value

    /**
     * Returns the shared SignUpStore instance on every call instead of holding it in a field.
     */
    fun getSignUpViewModel() = SignUpStore.getInstance()

    /** After an error: a refused session token is refreshed, then the password is sent again. */
    fun retry() {
        // The safe cast yields null for any pending value that is not an ErrorState, so only a
        // RETRYABLE error registers the retry action. That action replays a click on btnSave,
        // running whatever click listener the button has.
        if ((passwordViewModel.value.pending.value as? ErrorState)?.type == ErrorType.RETRYABLE) {
            setRetryAction { binding.btnSave.performClick() }
        }
    }

    override fun setupObservers() {
        // Save button listener with index 1 of the shared CreatePasswordClickListener class; index
        // 0 goes on the toolbar's primaryView in setupViews.
        binding.buttonContainer.setOnClickListener(CreatePasswordClickListener(this, 1))
    }

    /**
     * Starts an asynchronous Firebase installation-ID request whose completion goes to
     * SwitchedListener, then wires the toolbar click, the initial tint and the two field watchers.
     */
    override fun setupViews() {
        (FirebaseInstallations.getInstance().id as Task<Any?>).addOnCompleteListener(SwitchedListener(this, 3))
        (binding.rootView.primaryView as AppCompatImageView).setOnClickListener(CreatePasswordClickListener(this, 0))
        // The initial tint follows the button's current enabled state, color_1E3BA2 when enabled
        // and color_8F9BB3 otherwise, so the color matches before updateSaveButton next runs.
        val buttonColor =
            if (binding.buttonContainer.isEnabled) R.color.color_1E3BA2 else R.color.color_8F9BB3
        binding.buttonContainer.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                buttonColor
            )
        )
        // Both fields get PasswordTextWatcher instances that differ only in the index, 0 for
        // postText and 1 for doneSelectionText.
        binding.postText.addTextChangedListener(PasswordTextWatcher(binding, this, 0))
        binding.doneSelectionText.addTextChangedListener(PasswordTextWatcher(binding, this, 1))
    }

    override fun loadData() {
        // Observes pending, the same state retry inspects. Reading passwordViewModel.value here
        // creates the view model at the latest.
        observe(passwordViewModel.value.pending, UiCallback(this, 26))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated without a parent; missingId is updated before each lookup so a failure names
        // the absent view.
        val view = layoutInflater.inflate(R.layout.create_password_activity, null, false)
        // Id of the view being looked up, reported when it is missing from the layout
        var missingId = R.id.btn_save
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_save)
        if (button != null) {
            missingId = R.id.et_confirm_password
            val confirmPassword = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.et_confirm_password)
            if (confirmPassword != null) {
                missingId = R.id.et_password
                val password = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.et_password)
                if (password != null) {
                    val root = view as ConstraintLayout
                    missingId = R.id.til_confirm_password
                    val confirmPasswordLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_confirm_password)
                    if (confirmPasswordLayout != null) {
                        missingId = R.id.til_password
                        // til_password, tv_subtitle and tv_title are only required to exist; they
                        // are not kept in the binding.
                        if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_password) != null) {
                            missingId = R.id.toolbar
                            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                            if (toolbarView != null) {
                                // Here the toolbar is bound with ToolbarBinding.bind and stored as
                                // such.
                                val toolbar = ToolbarBinding.bind(toolbarView)
                                missingId = R.id.tv_password_validation
                                val passwordValidation = ViewBindings.findChildViewById<TextView>(view, R.id.tv_password_validation)
                                if (passwordValidation != null) {
                                    missingId = R.id.tv_password_validation_length
                                    val passwordValidationLength =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.tv_password_validation_length)
                                    if (passwordValidationLength != null) {
                                        missingId = R.id.tv_subtitle
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_subtitle) != null) {
                                            missingId = R.id.tv_title
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                                                // Arguments are positional, so their order must
                                                // match the ForgotPasswordBinding constructor; root
                                                // is passed once here.
                                                binding = ForgotPasswordBinding(
                                                    root, button, confirmPassword, password,
                                                    confirmPasswordLayout, toolbar, passwordValidation,
                                                    passwordValidationLength, 0
                                                )
                                                // binding is assigned before super.onCreate so a
                                                // read of it during the base onCreate finds it set.
                                                super.onCreate(savedInstanceState)
                                                setContentView(binding.root)
                                                // The extras bundle may be null, hence the ?: false
                                                // fallback. A start call with hasNoOtp true makes
                                                // this true.
                                                hasNoOtp = intent.extras?.getBoolean("has_no_otp", false) ?: false
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; the message names the resource held in missingId.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    companion object {
        /**
         * Passes hasNoOtp as the has_no_otp extra that onCreate reads back.
         */
        fun start(activity: Activity, hasNoOtp: Boolean) {
            activity.startActivity(Intent(activity, CreatePasswordActivity::class.java).putExtra("has_no_otp", hasNoOtp))
        }

        /**
         * Enables the save button only for a strong password that matches its confirmation.
         */
        @JvmStatic
        fun CreatePasswordActivity.updateSaveButton() {
            // No current password is read here; postText is the password and doneSelectionText its
            // confirmation.
            val password = binding.postText.text.toString()
            val newPassword = binding.doneSelectionText.text.toString()

            // Both checks must hold. For example, "Abc" against a confirmation of "abc" fails
            // because string equality is case-sensitive, whatever isStrongPassword says.
            if (password.isStrongPassword() && newPassword == password) {

                binding.buttonContainer.apply {
                    // Enabled state and tint change together, with color_1E3BA2 for enabled.
                    isEnabled = true
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this@updateSaveButton,
                            R.color.color_1E3BA2
                        )
                    )
                }
            } else {
                binding.buttonContainer.apply {
                    // Any failed check disables the button and restores the color_8F9BB3 tint that
                    // setupViews also gives a disabled button.
                    isEnabled = false
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this@updateSaveButton,
                            R.color.color_8F9BB3
                        )
                    )
                }
            }
        }
    }
}
