/*
 * Base screen for phone code verification. setupViews asks the server to send a code, and the send
 * result picks the provider, which then either starts Firebase phone verification or the resend
 * countdown. Once six characters are typed, submitOtp checks them through Firebase or the server.
 * Each success reaches verifyOtpResult, whose handler stores the code and calls proceedWithOtp.
 */
package app.dispatch

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.ui.base.BaseFragment
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.Otp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import `in`.aabhasjindal.otptextview.OtpTextView
import `in`.converted.flyerz.R
import state.ErrorState
import state.SuccessState
import ui.observe

abstract class BaseOtpFragment : BaseFragment() {

    abstract fun getBaseOtpViewModel(): OtpViewModel
    abstract fun getTitleView(): TextView
    abstract fun getOtpView(): OtpTextView
    abstract fun getResendButton(): AppCompatButton
    abstract fun getCountdownText(): TextView
    abstract fun getCountryCode(): String
    abstract fun getPhoneNumber(): String
    open fun showLoading(isLoading: Boolean) {}
    open fun onOtpInputChanged(isComplete: Boolean) {}
    abstract fun proceedWithOtp()

    val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()
    /**
     * Set by OtpCallbacks.onCodeSent; while it is null, the Firebase branch of submitOtp does
     * nothing.
     */
    var verificationId: String? = null
    lateinit var callbacks: OtpCallbacks
    /**
     * When true, codes for the Firebase provider are checked by the server instead of with a local
     * Firebase credential.
     */
    var resendMode = false
    var resendTimer: CountDownTimer? = null
    /**
     * Taken from the send response; "firebase", "twilio" or any other value decides how submitOtp
     * verifies.
     */
    var provider: String? = null
    /**
     * A verified code; once it is non-blank, submitOtp skips verification and goes straight to
     * proceedWithOtp.
     */
    var otp: String? = null
    lateinit var fullPhoneNumber: String
    var resendTimeoutMinutes = 2L


    override fun setupViews() {
        // The two parts are joined with no separator. This must be set before the send result
        // arrives, because the Firebase request reads it.
        fullPhoneNumber = getCountryCode() + getPhoneNumber()
        firebaseAuth.useAppLanguage()
        callbacks = OtpCallbacks(this)
        requestOtp()
    }

    override fun loadData() {
        // Kind 0 handles send results and kind 1 handles verify results; requestOtp and submitOtp
        // fill the holders that both observe.
        observe(getBaseOtpViewModel().sendOtpResult, OtpResultHandler(this, 0))
        observe(getBaseOtpViewModel().verifyOtpResult, OtpResultHandler(this, 1))
    }

    fun requestOtp() {
        getBaseOtpViewModel().run {
            val countryCode = getCountryCode()
            val phoneNumber = getPhoneNumber()
            launchRequest({ repository.api.sendOtp(countryCode, phoneNumber) }, sendOtpResult)
        }
    }

    override fun setupListeners() {
        getOtpView().setOtpListener(OtpListener(this@BaseOtpFragment))
    }

    fun showResendButton(show: Boolean) {
        // Showing the button hides the countdown, and hiding it shows the countdown, so exactly
        // one of them is visible.
        getResendButton().visibility = if (show) View.VISIBLE else View.GONE
        getCountdownText().visibility = if (show) View.GONE else View.VISIBLE
    }

    /** Drops the code a previous verification left and checks the typed one. */
    fun resetOtpState() {
        otp = null
        submitOtp()
    }

    fun submitOtp() {
        if (otp.isNullOrBlank().not()) proceedWithOtp()
        else getOtpView().otp?.let { otpInDb ->
            if (otpInDb.length == 6) {
                if (provider == "firebase") {
                    if (resendMode)
                        getBaseOtpViewModel().run {
                            val countryCode = getCountryCode()
                            val phoneNumber = getPhoneNumber()
                            // This request carries only the country code and phone number, not the
                            // typed code.
                            launchRequest(
                                { repository.api.getFirebaseOtp(countryCode, phoneNumber) },
                                verifyOtpResult
                            )
                        }
                    else verificationId?.let {
                        val credential = PhoneAuthProvider.getCredential(it, otpInDb)
                        showProgress()
                        firebaseAuth.signInWithCredential(credential)
                            .addOnCompleteListener(requireActivity()) { task ->
                                if (task.isSuccessful)
                                    // Wraps the typed code as a success, so the verify handler
                                    // stores it and calls proceedWithOtp.
                                    getBaseOtpViewModel().verifyOtpResult.postValue(
                                        SuccessState(
                                            BaseResponse<Otp>().apply {
                                                data = Otp(
                                                    otp = getOtpView().otp
                                                )
                                            }
                                        )
                                    )
                                else getBaseOtpViewModel().sendOtpResult.postValue(
                                    ErrorState(
                                        task.exception?.message ?: getString(R.string.p_oob)
                                    )
                                )
                            }
                    }
                } else getBaseOtpViewModel().run {
                    // The server verifies any provider other than "firebase", including null; only
                    // "twilio" sets the flag.
                    val isTwilio = provider == "twilio"
                    val countryCode = getCountryCode()
                    val phoneNumber = getPhoneNumber()
                    launchRequest(
                        { repository.api.verifyOtp(isTwilio, countryCode, phoneNumber, otpInDb) },
                        verifyOtpResult,
                        { BaseResponse<Otp>().apply { data = Otp(otp = otpInDb) } }
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it no longer ticks after the fragment is destroyed.
        resendTimer?.cancel()
    }
}
