/*
 * Routes clicks from the OTP screen's back, verify and resend views to the fragment, chosen by the
 * action type fixed at construction.
 */
package app.otp

import android.view.View

class OtpClickListener(private val fragment: OtpVerificationFragment, private val actionType: Int) : View.OnClickListener {

    companion object {
        const val ACTION_BACK = 0
        const val ACTION_VERIFY = 1
        const val ACTION_RESEND = 2
    }

    override fun onClick(view: View?) {
        when (actionType) {
            ACTION_BACK -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            ACTION_VERIFY -> fragment.submitOtp()
            else -> {
                // Any type other than back or verify logs the resend event first, then calls
                // requestOtp.
                fragment.resendOtp()
                fragment.requestOtp()
            }
        }
    }
}
