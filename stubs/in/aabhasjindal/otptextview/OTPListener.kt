// Stand-in for the OTP input library's OTPListener (in.aabhasjindal:otptextview, not served).
package `in`.aabhasjindal.otptextview

interface OTPListener {
    fun onInteractionListener()

    fun onOTPComplete(otp: String)
}
