package app.dispatch

import `in`.aabhasjindal.otptextview.OTPListener

/**
 * Tells the fragment whether the code field holds a complete code. Any edit clears the code a
 * previous verification left, so the typed one is checked again.
 */
class OtpListener(private val fragment: BaseOtpFragment) : OTPListener {

    override fun onInteractionListener() {
        fragment.otp = null
        fragment.onOtpInputChanged(false)
    }

    override fun onOTPComplete(otp: String) {
        fragment.onOtpInputChanged(true)
    }
}
