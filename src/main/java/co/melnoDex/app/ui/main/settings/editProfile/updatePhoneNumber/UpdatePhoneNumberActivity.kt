/*
 * Lets the user edit a phone number with a country code picker. onCreate builds the view binding
 * by hand before calling super.onCreate. setupViews reads the phone from the intent into
 * originalPhone and currentPhone, then configures the picker and prefills it. loadData adds a text
 * watcher to the number field, and setupObservers wires two click listeners. validatePhoneNumber
 * uses currentPhone and the picker's own check to decide whether to show an error.
 */
package co.melnoDex.app.ui.main.settings.editProfile.updatePhoneNumber

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import app.budget.FieldTextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.ui.base.BaseActivity
import app.ui.binding.DetailsBinding
import app.ui.binding.PhoneVerificationBinding
import ui.LiveDataExtensions
import app.dispatch.SwitchedListener
import co.melnoDex.app.data.remote.Phone
import com.hbb20.CountryCodePicker
import androidx.activity.result.contract.ActivityResultContracts
import `in`.converted.flyerz.R
import app.intro.country.ViewModelInitializer
import phoneupdate.PhoneClickListener
import phoneupdate.UpdatePhoneNumberViewModel
import ui.ViewUtils

class UpdatePhoneNumberActivity : BaseActivity() {
   /**
    * Holds the phone as parsed from the intent extra; it stays null when the intent carries no
    * extras.
    */
   var originalPhone: Phone? = null
   /**
    * Starts as the same object as originalPhone; validatePhoneNumber reads its number.
    */
   var currentPhone: Phone? = null
   lateinit var binding: PhoneVerificationBinding

   /**
    * LazyThreadSafetyMode.NONE skips locking, so the first read of the view model must come from
    * one thread, the UI thread.
    */
   val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, 27))

   /**
    * Registered as a field initializer, so registration happens during construction, before the
    * activity is started, as the Activity Result API requires.
    */
   val resultLauncher =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { SwitchedListener(this, 5).onActivityResult(it) }

   /**
    * The JVM name keeps this getter from clashing with the getViewModel override below.
    */
   @get:JvmName("viewModel")
   val viewModel: UpdatePhoneNumberViewModel
      get() = viewModelLazy.value as UpdatePhoneNumberViewModel

   override fun getViewModel() = viewModel

   override fun setupObservers() {
      binding.run {
         (otpView as DetailsBinding).primaryView.setOnClickListener(PhoneClickListener(this@UpdatePhoneNumberActivity, 0))
         confirmButton.setOnClickListener(PhoneClickListener(this@UpdatePhoneNumberActivity, 1))
      }
   }

   override fun setupViews() {
      val extras = intent.extras
      // The extra holds the phone as JSON under "EXTRA_PHONE".
      val phone = if (extras != null) LiveDataExtensions.fromJson(extras.getString("EXTRA_PHONE"), Phone::class.java) else null
      originalPhone = phone
      currentPhone = phone
      // The confirm button is hidden only when isVerified is true; a null phone or an unverified
      // one leaves it visible.
      if (phone?.isVerified == true) ViewUtils.hide(binding.confirmButton)
      (binding.resendButton as CountryCodePicker).run {
         ViewUtils.setCountryByNameCode(this, viewModel.defaultCountry())
         setHintExampleNumberType(CountryCodePicker.PhoneNumberType.MOBILE)
         // After this call the picker reads and formats the digits typed into this field, and
         // isValidFullNumber checks them.
         registerCarrierNumberEditText(binding.toolbarView as AppCompatEditText)
         // Joins country code and number, with orEmpty turning nulls into "". For example, "+91"
         // and "9876543210" give "+919876543210", which is passed on as "919876543210".
         val fullNumber = originalPhone?.countryCode.orEmpty() + originalPhone?.number.orEmpty()
         // Skips prefill when both parts are null or blank.
         if (!fullNumber.isBlank()) {
            setFullNumber(fullNumber.replace("+", ""))
         }
      }
   }

   override fun loadData() {
      (binding.toolbarView as AppCompatEditText).addTextChangedListener(FieldTextWatcher(this, 10))
   }

   // Shows an error message and returns false unless the picker holds a valid number.
   fun validatePhoneNumber(): Boolean =
      when {
         // isNullOrEmpty is also true when currentPhone itself is null, so a missing phone gets
         // the "enter phone number" message.
         currentPhone?.number.isNullOrEmpty() -> {
            binding.errorText.run {
               text = getString(R.string.p_enter_phone_number)
            }
            false
         }
         (binding.resendButton as CountryCodePicker).isValidFullNumber -> {
            true
         }
         else -> {
            binding.errorText.run {
               text = getString(R.string.p_invalid_phone)
            }
            false
         }
      }

   // Binds the layout's views by hand and fails with the id of the first missing view.
   override fun onCreate(bundle: Bundle?) {
      val view = layoutInflater.inflate(R.layout.activity_update_phone_number, null, false)
      // id always names the view being looked up, so the exception below reports the first one
      // that is missing.
      var id = R.id.btn_next
      val button = ViewBindings.findChildViewById(view, R.id.btn_next) as AppCompatButton?
      if (button != null) {
         id = R.id.ccp_picker
         val picker = ViewBindings.findChildViewById(view, R.id.ccp_picker) as CountryCodePicker?
         if (picker != null) {
            id = R.id.et_phone_number
            val phoneText = ViewBindings.findChildViewById(view, R.id.et_phone_number) as AppCompatEditText?
            if (phoneText != null) {
               id = R.id.l_toolbar
               val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.l_toolbar)
               if (toolbarView != null) {
                  val toolbarBinding = DetailsBinding.bind(toolbarView)
                  id = R.id.ll_phone_number
                  val phoneLayout = ViewBindings.findChildViewById(view, R.id.ll_phone_number) as LinearLayoutCompat?
                  if (phoneLayout != null) {
                     id = R.id.tv_phone_error
                     val phoneError = ViewBindings.findChildViewById(view, R.id.tv_phone_error) as TextView?
                     if (phoneError != null) {
                        id = R.id.tv_title
                        val title = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                        if (title != null) {
                           id = R.id.tv_title_2
                           val secondTitle = ViewBindings.findChildViewById(view, R.id.tv_title_2) as TextView?
                           if (secondTitle != null) {
                              // The argument order must match the PhoneVerificationBinding
                              // constructor.
                              binding = PhoneVerificationBinding(
                                 view as ConstraintLayout, button, picker, phoneText, toolbarBinding,
                                 phoneLayout, phoneError, title, secondTitle
                              )
                              // binding is assigned before super.onCreate, so anything the base
                              // class runs from there can read it.
                              setContentView(binding.root)
                              super.onCreate(bundle)
                              return
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      val resourceName = view.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + resourceName)
   }
}
