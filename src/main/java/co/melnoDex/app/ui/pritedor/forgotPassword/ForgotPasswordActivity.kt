/*
 * Sets a new password for the phone number kept in SignUpStore. onCreate builds the binding by
 * hand, and the two password fields re-run checkFields on each edit to enable or disable the save
 * button. The save button sends the stored phone code, phone and verified code together with the
 * new password to savePassword. Each emission of requestJobs goes to a UiCallback, and retry() can
 * re-send the same request by clicking save when the last state is a retryable error.
 */
package co.melnoDex.app.ui.pritedor.forgotPassword

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.core.content.ContextCompat as ContextColors
import databinding.ToolbarBinding
import app.ui.binding.ForgotPasswordBinding
import `in`.converted.flyerz.R
import kotlin.LazyThreadSafetyMode
import app.media.ForgotPasswordViewModel
import app.auth.UiCallback
import org.koin.androidx.viewmodel.ext.android.getViewModel
import signup.SignUpStore
import state.ErrorState
import state.ErrorType
import ui.observe
import app.referral2.isStrongPassword

class ForgotPasswordActivity() : BaseActivity() {

  lateinit var binding: ForgotPasswordBinding

  val viewModel by lazy(LazyThreadSafetyMode.NONE) {
    getViewModel<ForgotPasswordViewModel>()
  }

  val signUpData by lazy(LazyThreadSafetyMode.NONE) { SignUpStore.getInstance() }

  override fun getViewModel(): BaseViewModel = viewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    val view = layoutInflater.inflate(R.layout.forgot_password_activity, null, false)
    // Views are looked up one by one; missingId holds the ID reported when a lookup fails
    var missingId = R.id.btn_save
    val btnSave = ViewBindings.findChildViewById(view, R.id.btn_save) as MaterialButton?
    if (btnSave != null) {
      missingId = R.id.et_confirm_password
      val etConfirmPassword = ViewBindings.findChildViewById(view, R.id.et_confirm_password) as TextInputEditText?
      if (etConfirmPassword != null) {
        missingId = R.id.et_password
        val etPassword = ViewBindings.findChildViewById(view, R.id.et_password) as TextInputEditText?
        if (etPassword != null) {
          // The layout root must be a ConstraintLayout; any other root makes this cast throw
          // ClassCastException instead of the missing-view exception.
          val root = view as ConstraintLayout
          missingId = R.id.til_confirm_password
          val tilConfirmPassword = ViewBindings.findChildViewById(view, R.id.til_confirm_password) as TextInputLayout?
          if (tilConfirmPassword != null) {
            missingId = R.id.til_password
            // til_password, and below it tv_subtitle and tv_title, must exist, but they are only
            // checked and are not kept in the binding.
            if ((ViewBindings.findChildViewById(view, R.id.til_password) as TextInputLayout?) != null) {
              missingId = R.id.toolbar
              val toolbarView: View? = ViewBindings.findChildViewById(view, R.id.toolbar)
              if (toolbarView != null) {
                val toolbar = ToolbarBinding.bind(toolbarView)
                missingId = R.id.tv_password_validation
                val tvPasswordValidation = ViewBindings.findChildViewById(view, R.id.tv_password_validation) as TextView?
                if (tvPasswordValidation != null) {
                  missingId = R.id.tv_password_validation_length
                  val tvPasswordValidationLength = ViewBindings.findChildViewById(view, R.id.tv_password_validation_length) as TextView?
                  if (tvPasswordValidationLength != null) {
                    missingId = R.id.tv_subtitle
                    if ((ViewBindings.findChildViewById(view, R.id.tv_subtitle) as TextView?) != null) {
                      missingId = R.id.tv_title
                      if ((ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?) != null) {
                        // binding is set before super.onCreate, so anything that call runs finds
                        // the lateinit property set; reading it earlier throws
                        // UninitializedPropertyAccessException.
                        binding = ForgotPasswordBinding(root, btnSave, etConfirmPassword, etPassword, tilConfirmPassword, toolbar, tvPasswordValidation,
                          tvPasswordValidationLength, 1)
                        super.onCreate(savedInstanceState)
                        setContentView(binding.root)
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
    // Reached only when a lookup returned null; getResourceName turns missingId into its full
    // resource name for the message.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun setupViews() {
    // The first tint follows whatever enabled state the layout gave the button, blue when enabled
    // and grey when not; checkFields keeps state and tint in step after that.
    binding.btnSave.backgroundTintList = ColorStateList.valueOf(ContextColors.getColor(this, if (binding.btnSave.isEnabled) R.color.color_1E3BA2 else R.color.color_8F9BB3))
    // Both fields call checkFields, so editing either one re-checks the pair.
    binding.etPassword.doAfterTextChanged { checkFields() }
    binding.etConfirmPassword.doAfterTextChanged { checkFields() }

  }

  override fun setupObservers() {
    (binding.toolbar.primaryView as AppCompatImageView).setOnClickListener {
      onBackPressed()
    }
    binding.btnSave.setOnClickListener {
      // Only the new password is sent; the confirmation was only compared in checkFields. Phone
      // code, phone and verified code come from SignUpStore and are passed as null when missing.
      viewModel.savePassword(signUpData.entity?.phoneCode, signUpData.entity?.phone, signUpData.entity?.verifiedCode, binding.etPassword.text.toString())
    }
  }

  override fun loadData() {
    observe(viewModel.requestJobs) {
      UiCallback(this, 28)(it)
    }
  }

  /** After an error: a refused session token is refreshed, then the new password is sent again. */
  fun retry() {
    // as? gives null for any state that is not an ErrorState, so the comparison fails and no retry
    // action is set. Only a RETRYABLE error registers one, which clicks save and so re-sends
    // savePassword with the current field values.
    if ((viewModel.requestJobs.value as? ErrorState)?.type == ErrorType.RETRYABLE) {
      setRetryAction { binding.btnSave.performClick() }
    }
  }

  /**
   * Public entry to the same check the text watchers run.
   */
  fun validateForm() = checkFields()

  private fun checkFields() {
    val password = binding.etPassword.text.toString()
    val confirmPassword = binding.etConfirmPassword.text.toString()
    // Save is enabled only for a password that passes isStrongPassword and a confirmation equal to
    // it character by character. For example, "Abcd1234!" against "Abcd1234! " with a trailing
    // space stays disabled, since nothing is trimmed.
    if (password.isStrongPassword() && confirmPassword == password) {
      binding.btnSave.isEnabled = true
      binding.btnSave.backgroundTintList = ColorStateList.valueOf(ContextColors.getColor(this, R.color.color_1E3BA2))
    } else {
      binding.btnSave.isEnabled = false
      binding.btnSave.backgroundTintList = ColorStateList.valueOf(ContextColors.getColor(this, R.color.color_8F9BB3))
    }
  }

  companion object {
    /**
     * Opens the screen without extras; all phone data is read from SignUpStore.
     */
    fun start(activity: Activity) {
      activity.startActivity(Intent(activity, ForgotPasswordActivity::class.java))
    }
  }
}
