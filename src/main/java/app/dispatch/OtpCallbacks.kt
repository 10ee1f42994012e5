/*
 * Reacts to Firebase phone verification events for a BaseOtpFragment. A sent code stores its
 * verification id and restarts the countdown. Automatic verification signs in and reports through
 * the fragment's result holders. A failure shows an error and the resend button.
 */
package app.dispatch

import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.Otp
import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import `in`.converted.flyerz.R
import state.ErrorState
import state.SuccessState

class OtpCallbacks(
    val otpFragment: BaseOtpFragment
) : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

    /**
     * submitOtp later pairs the stored id with the typed code.
     */
    override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
        otpFragment.apply {
            this.verificationId = verificationId
            resendTimer?.cancel()
            showResendButton(false)
            // Minutes become milliseconds, so the default of 2 gives 120000.
            resendTimer = ResendTimer(this, resendTimeoutMinutes * 60000).start()
        }
    }

    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
        otpFragment.apply {
            showProgress()
            firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(
                    requireActivity()
                ) { task ->
                    if (task.isSuccessful) {
                        // Reports the OTP view's current contents as the code, the same as the
                        // manual sign-in path does.
                        getBaseOtpViewModel().verifyOtpResult.postValue(
                            SuccessState(BaseResponse<Otp>().apply { data = Otp(otp = getOtpView().otp) })
                        )
                    } else getBaseOtpViewModel().sendOtpResult.postValue(
                        ErrorState(task.exception?.message ?: getString(R.string.p_oob))
                    )
                }
        }
    }

    override fun onVerificationFailed(e: FirebaseException) {
        otpFragment.apply {
            otpFragment.showError(getString(R.string.p_try_to_resend_code))
            resendTimer?.cancel()
            // Cancelling the timer before showing the button lets the user resend at once.
            showResendButton(true)
            println("FirebaseException->  " + e.message)
        }
    }
}
