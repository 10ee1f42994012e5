/*
 * Drives the phone-code verification screen on top of BaseOtpFragment. It inflates the binding,
 * wires the back, confirm and resend views through OtpClickListener, and keeps confirm enabled
 * only while the code is complete. Phone and country values come from the shared sign-up store,
 * whose entity also receives the confirmed code. When proceedWithOtp runs, it stores the code,
 * logs Confirm_OTP, and then lets the entity's flow code choose the next screen or a registration
 * request whose holder loadData observes.
 */
package app.otp

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.dispatch.BaseOtpFragment
import app.dispatch.OtpViewModel as BaseOtpViewModel
import app.logout.ViewModelInitializer
import signup.SignUpStore as SignUpDataViewModel
import app.ui.base.BaseViewModel
import app.ui.binding.DetailsBinding
import app.ui.binding.PhoneVerificationBinding
import co.melnoDex.app.application.MelnoDexApplication
import co.melnoDex.app.ui.pritedor.createPassword.CreatePasswordActivity
import co.melnoDex.app.ui.pritedor.forgotPassword.ForgotPasswordActivity
import co.melnoDex.app.ui.pritedor.multiaccounts.MultiAccountsActivity
import com.appsflyer.AppsFlyerLib
import `in`.aabhasjindal.otptextview.OtpTextView
import `in`.converted.flyerz.R
import kotlin.LazyThreadSafetyMode
import pritedor.mobilenumber.ResultObserver
import ui.LiveDataExtensions
import ui.ViewUtils

class OtpVerificationFragment : BaseOtpFragment() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Set in onCreateView; every getter below dereferences it with !!, so they throw if called
     * before the view is inflated.
     */
    var binding: PhoneVerificationBinding? = null

    /**
     * Only read in the flow code "2" branch; nothing in this class sets it, so it stays false
     * unless a caller assigns it.
     */
    var fromForgotPassword = false

    /**
     * Built on first access and not synchronized, so it must be read from one thread;
     * getOtpViewModel and both overridden view-model getters return this same instance.
     */
    private val viewModel = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(
        this, 14))

    private val signUpHolder = lazy(LazyThreadSafetyMode.NONE) { SignUpDataViewModel.getInstance() }

    override fun getBaseOtpViewModel(): BaseOtpViewModel {
        return getOtpViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PhoneVerificationBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun setupViews() {
        super.setupViews()
        // Confirm starts disabled; onOtpInputChanged enables it only once the code input is
        // complete.
        ViewUtils.disable(binding!!.confirmButton)
        (binding!!.subtitleText as TextView).text = getString(R.string.p_please_enter_verification_code, fullPhoneNumber)
    }

    override fun setupListeners() {
        super.setupListeners()
        (binding!!.otpView as DetailsBinding).primaryView.setOnClickListener(OtpClickListener(this, OtpClickListener.ACTION_BACK))
        binding!!.confirmButton.setOnClickListener(OtpClickListener(this, OtpClickListener.ACTION_VERIFY))
        (binding!!.resendButton as View).setOnClickListener(OtpClickListener(this, OtpClickListener.ACTION_RESEND))
    }

    override fun loadData() {
        super.loadData()
        // Observes the same eventLiveData that the flow code "3" registration request is given in
        // proceedWithOtp.
        LiveDataExtensions.observe(this, getOtpViewModel().eventLiveData, ResultObserver(this, 1))
    }

    override fun proceedWithOtp() {
        // Stored first so the flow code "3" branch can read it back as verifiedCode; with a null
        // entity nothing is stored and no branch below runs.
        getSignUpViewModel().entity?.verifiedCode = otp

        val context = requireContext()
        val country = getCountryCode()
        val phoneNumber = getPhoneNumber()
        // False only when the flow code is "3"; a null entity or flow code counts as registered.
        val isRegistered = getSignUpViewModel().entity?.flowCode != "3"

        MelnoDexApplication.analytics?.logEvent("Confirm_OTP", mapOf(
            Pair("country", country),
            Pair("phone", phoneNumber),
            Pair("is_registered", isRegistered),
            Pair("AppsFlyer_id", AppsFlyerLib.getInstance().getAppsFlyerUID(context).toString())
        ))

        // The sign-up flow code decides which screen follows the confirmed code
        when (getSignUpViewModel().entity?.flowCode) {
            "1" -> {
                MultiAccountsActivity.start(requireActivity(), true)
            }
            "2" -> {
                // Within flow code "2", this flag chooses between the forgot-password and
                // create-password screens.
                if (fromForgotPassword) {
                    ForgotPasswordActivity.start(requireActivity())
                } else {
                    CreatePasswordActivity.start(requireActivity(), false)
                }
            }
            "3" -> {
                val viewModel = getOtpViewModel()
                val phoneCode = getSignUpViewModel().entity?.phoneCode
                val phone = getSignUpViewModel().entity?.phone
                val code = getSignUpViewModel().entity?.verifiedCode
                val firstName = getSignUpViewModel().entity?.firstName
                val lastName = getSignUpViewModel().entity?.lastName
                val advertiserId = getSignUpViewModel().entity?.advertiserId
                // Fetched before launchRequest so the request block needs no fragment context.
                val appsFlyerUid = AppsFlyerLib.getInstance().getAppsFlyerUID(requireContext())
                val password = getSignUpViewModel().entity?.password
                val passwordConfirmation = getSignUpViewModel().entity?.passwordConfirmation
                viewModel.launchRequest({
                    val repository = viewModel.repository
                    // Falls back to "1" both when the key is missing and when the stored value is
                    // null.
                    val savedCountry = repository.getSession().preferences.sharedPreferences
                        .getString("country", "1") ?: "1"
                    repository.api.registration(phoneCode, phone, code, firstName, lastName, savedCountry, advertiserId,
                        appsFlyerUid, password, passwordConfirmation)
                }, viewModel.eventLiveData)
            }
            "4" -> {
                MultiAccountsActivity.start(requireActivity(), true)
            }
        }
    }

    override fun onOtpInputChanged(isComplete: Boolean) {
        if (isComplete) {
            ViewUtils.enable(binding!!.confirmButton)
        } else {
            ViewUtils.disable(binding!!.confirmButton)
        }
    }

    override fun getTitleView(): TextView {
        return binding!!.errorText
    }

    override fun getOtpView(): OtpTextView {
        return binding!!.toolbarView as OtpTextView
    }

    override fun getCountryCode(): String {
        // A null entity or phone code yields the text "null", which still reaches the analytics
        // events.
        return getSignUpViewModel().entity?.phoneCode.toString()
    }

    override fun getPhoneNumber(): String {
        return getSignUpViewModel().entity?.phone.toString()
    }

    override fun getResendButton(): AppCompatButton {
        return binding!!.resendButton as AppCompatButton
    }

    override fun getCountdownText(): TextView {
        return binding!!.timerText as TextView
    }

    fun getSignUpViewModel(): SignUpDataViewModel {
        // Cast of the lazily fetched store instance; a different type would throw
        // ClassCastException.
        return signUpHolder.value as SignUpDataViewModel
    }

    override fun getViewModel(): BaseViewModel {
        return getOtpViewModel()
    }

    fun getOtpViewModel(): OtpViewModel {
        // Unqualified OtpViewModel here is this package's subclass, not the aliased base, which is
        // what exposes eventLiveData.
        return viewModel.value as OtpViewModel
    }

    fun resendOtp() {
        val context = requireContext()
        val country = getCountryCode()
        val phoneNumber = getPhoneNumber()
        // Same is_registered rule as in proceedWithOtp.
        val isRegistered = getSignUpViewModel().entity?.flowCode != "3"

        MelnoDexApplication.analytics?.logEvent("Resend_OTP", mapOf(
            Pair("country", country),
            Pair("phone", phoneNumber),
            Pair("is_registered", isRegistered),
            Pair("AppsFlyer_id", AppsFlyerLib.getInstance().getAppsFlyerUID(context).toString())
        ))
    }
}
