/*
 * Signs in with a phone number and a password. The number comes from SignUpStore and is shown in a
 * read-only country-code picker field, so the user only types the password. onCreate binds the
 * layout's views into a FragmentPostSelectionBinding, and the private extension properties give
 * its fields this screen's names; setupViews and setupObservers reach each view through a cast.
 * The login button stays disabled while the password is blank and otherwise sends the stored phone
 * code, phone and password to loginWithPassword, while the forgot-password text opens
 * MobileVerificationActivity instead. State updates go to a UiCallback.
 */
package co.melnoDex.app.ui.pritedor.loginWithPassword

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import co.melnoDex.app.ui.pritedor.mobileverification.MobileVerificationActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.hbb20.CountryCodePicker
import androidx.core.content.ContextCompat as ContextColors
import app.ui.binding.DetailsBinding
import app.ui.binding.FragmentPostSelectionBinding
import `in`.converted.flyerz.R
import kotlin.LazyThreadSafetyMode
import app.auth.UiCallback
import chat.ChatViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import signup.SignUpStore
import ui.bindCountry
import ui.observe

// The screen's names for the views of the shared binding (its variant 7).
private val FragmentPostSelectionBinding.postImage get() = ivPost
/**
 * Each getter only renames a field. The casts at the use sites must match the views passed to the
 * constructor in onCreate, or the first use throws ClassCastException.
 */
private val FragmentPostSelectionBinding.imageCard get() = cvImg
private val FragmentPostSelectionBinding.ccpPicker get() = flDoneSelection
private val FragmentPostSelectionBinding.separatorView get() = separator1
private val FragmentPostSelectionBinding.etPassword get() = glVertical
// tv_forgot_password
private val FragmentPostSelectionBinding.showInterestsText get() = tvAdNumber

class LoginWithPasswordActivity() : BaseActivity() {

  lateinit var binding: FragmentPostSelectionBinding

  val viewModel by lazy(LazyThreadSafetyMode.NONE) {
    getViewModel<ChatViewModel>()
  }

  val signUpData by lazy(LazyThreadSafetyMode.NONE) { SignUpStore.getInstance() }

  override fun getViewModel(): BaseViewModel = viewModel

  override fun setupViews() {
    FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener {
    }

    ((binding.postImage as DetailsBinding).primaryView as AppCompatImageView).setOnClickListener {
      finish()
    }
    (binding.imageCard as MaterialButton).backgroundTintList = ColorStateList.valueOf(ContextColors.getColor(this, if ((binding.imageCard as MaterialButton).isEnabled) R.color.color_1E3BA2 else R.color.color_8F9BB3))
    (binding.ccpPicker as CountryCodePicker).bindCountry(signUpData.entity?.countryNameCode.orEmpty())
    (binding.ccpPicker as CountryCodePicker).registerCarrierNumberEditText(binding.separatorView as AppCompatEditText)
    // Joins the phone code and the phone; e.g. "+44" and "7700900000" give "+447700900000". The
    // phone field was registered with the picker just above, so the full number set below is
    // written into it.
    val phoneWithCode = signUpData.entity?.phoneCode.orEmpty().plus(signUpData.entity?.phone.orEmpty())
    // Skipped when the joined string is blank; otherwise every "+" is stripped first, so the
    // example reaches setFullNumber as "447700900000".
    if (!phoneWithCode.isBlank()) {
      (binding.ccpPicker as CountryCodePicker).setFullNumber(phoneWithCode.replace("+", ""))
    }

    (binding.separatorView as AppCompatEditText).isEnabled = false
    (binding.separatorView as AppCompatEditText).isClickable = false
    // The phone field, disabled just above, shows the number read-only, and login sends the stored
    // values rather than its text. This check sets the button's start state, since
    // doAfterTextChanged fires only on later edits.
    if ((binding.etPassword as TextInputEditText).text.isNullOrBlank()) {
      disableButton()
    }

    (binding.etPassword as TextInputEditText).doAfterTextChanged { text ->
      if (text.isNullOrBlank()) {
        // Only blankness is checked, with no strength rule. Whitespace-only input such as "   "
        // keeps the button disabled, while any other text is sent unchanged, surrounding spaces
        // included.
        disableButton()
      } else {
        (binding.imageCard as MaterialButton).isEnabled = true
        (binding.imageCard as MaterialButton).backgroundTintList = ColorStateList.valueOf(ContextColors.getColor(this, R.color.color_1E3BA2))
      }
    }
  }

  override fun setupObservers() {
    (binding.imageCard as MaterialButton).setOnClickListener {
      // The stored phone code and phone are passed as null when SignUpStore has no entity.
      viewModel.loginWithPassword(signUpData.entity?.phoneCode, signUpData.entity?.phone, (binding.etPassword as TextInputEditText).text.toString())
    }
    binding.showInterestsText.setOnClickListener {
      // The stored number is verified by code first; the reset screen then reads the phone data
      // and the verified code from SignUpStore.
      MobileVerificationActivity.start(this, true, false)
    }
  }

  override fun loadData() {
    observe(viewModel.state) {
      // Each state emission is passed to a new UiCallback built for this activity.
      UiCallback(this, 29)(it)
    }
  }

  /**
   * Shared by the start check and the text watcher, so a disabled button always gets the grey tint
   * with it.
   */
  fun disableButton() {
    (binding.imageCard as MaterialButton).isEnabled = false
    (binding.imageCard as MaterialButton).backgroundTintList = ColorStateList.valueOf(ContextColors.getColor(this, R.color.color_8F9BB3))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Inflated without a parent; it is attached only through setContentView below.
    val view = layoutInflater.inflate(R.layout.login_with_password_activity, null, false)
    // Views are looked up one by one; missingId holds the ID reported when a lookup fails
    var missingId = R.id.btn_login
    val btnLogin = ViewBindings.findChildViewById(view, R.id.btn_login) as MaterialButton?
    if (btnLogin != null) {
      missingId = R.id.ccp_picker
      val ccpPicker = ViewBindings.findChildViewById(view, R.id.ccp_picker) as CountryCodePicker?
      if (ccpPicker != null) {
        missingId = R.id.et_password
        val etPassword = ViewBindings.findChildViewById(view, R.id.et_password) as TextInputEditText?
        if (etPassword != null) {
          missingId = R.id.et_phone_number
          val etPhoneNumber = ViewBindings.findChildViewById(view, R.id.et_phone_number) as AppCompatEditText?
          if (etPhoneNumber != null) {
            missingId = R.id.l_toolbar
            val toolbarView: View? = ViewBindings.findChildViewById(view, R.id.l_toolbar)
            if (toolbarView != null) {
              val toolbar = DetailsBinding.bindToolbar(toolbarView)
              missingId = R.id.ll_phone_number
              val llPhoneNumber = ViewBindings.findChildViewById(view, R.id.ll_phone_number) as LinearLayoutCompat?
              if (llPhoneNumber != null) {
                // The root must be a ConstraintLayout or this cast throws ClassCastException; it
                // fills both the first and the eighth slot of the binding constructor.
                val root = view as ConstraintLayout
                missingId = R.id.til_password
                val tilPassword = ViewBindings.findChildViewById(view, R.id.til_password) as TextInputLayout?
                if (tilPassword != null) {
                  missingId = R.id.tv_forgot_password
                  val tvForgotPassword = ViewBindings.findChildViewById(view, R.id.tv_forgot_password) as TextView?
                  if (tvForgotPassword != null) {
                    missingId = R.id.tv_phone_error
                    val tvPhoneError = ViewBindings.findChildViewById(view, R.id.tv_phone_error) as TextView?
                    if (tvPhoneError != null) {
                      missingId = R.id.tv_phone_number
                      val tvPhoneNumber = ViewBindings.findChildViewById(view, R.id.tv_phone_number) as TextView?
                      if (tvPhoneNumber != null) {
                        missingId = R.id.tv_phone_number_title
                        val tvPhoneNumberTitle = ViewBindings.findChildViewById(view, R.id.tv_phone_number_title) as TextView?
                        if (tvPhoneNumberTitle != null) {
                          missingId = R.id.tv_subtitle
                          val tvSubtitle = ViewBindings.findChildViewById(view, R.id.tv_subtitle) as TextView?
                          if (tvSubtitle != null) {
                            // Unlike the password-reset screen, every view found above goes into
                            // the binding. It is set before super.onCreate, so nothing run by that
                            // call meets an unset lateinit property.
                            binding = FragmentPostSelectionBinding(root, btnLogin, ccpPicker, etPassword, etPhoneNumber, toolbar, llPhoneNumber,
                              root, tilPassword, tvForgotPassword, tvPhoneError, tvPhoneNumber, tvPhoneNumberTitle, tvSubtitle)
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
      }
    }
    // Reached only after a null lookup; the message carries the full resource name of missingId.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  companion object
}
