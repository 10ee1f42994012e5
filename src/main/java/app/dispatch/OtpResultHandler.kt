/*
 * Turns send and verify results into screen updates; kind 0 handles sending and any other kind
 * handles verifying. A send success records the provider and time limit. It then either hands the
 * number to Firebase or starts the local countdown, because in that case the server has sent the
 * code itself. A verify success stores the returned code and calls proceedWithOtp.
 */
package app.dispatch

import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.Otp
import co.melnoDex.app.data.remote.SendOtpResponse
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import java.util.concurrent.TimeUnit
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState

class OtpResultHandler(
    private val fragment: BaseOtpFragment,
    private val kind: Int
) : (ResultState) -> Unit {

    override fun invoke(result: ResultState) {
        when(kind) {
            0 -> fragment.apply {
                when (result) {
                    is LoadingState -> showProgress()
                    is SuccessState -> {
                        val response = (result.data as BaseResponse<*>?)?.data as SendOtpResponse?
                        provider = response?.provider
                        // A missing response or limit falls back to 2 minutes.
                        resendTimeoutMinutes = response?.limit ?: 2
                        dismissProgress()
                        if (provider == "firebase") {
                            // Firebase sends the SMS itself; the server only tells which provider to use
                            val options = PhoneAuthOptions.newBuilder(firebaseAuth)
                                .setPhoneNumber(fullPhoneNumber)
                                .setTimeout(resendTimeoutMinutes, TimeUnit.MINUTES)
                                .setActivity(requireActivity())
                                .setCallbacks(callbacks)
                                .build()
                            PhoneAuthProvider.verifyPhoneNumber(options)
                        } else {
                            // Cancels any running timer first, so this field never drives two
                            // countdowns at once.
                            resendTimer?.cancel()
                            showResendButton(false)
                            resendTimer = ResendTimer(this, resendTimeoutMinutes * 60000).start()
                        }
                    }
                    is ErrorState -> handleError(result) { showError(result.message) }
                }
            }
            else -> fragment.apply {
                when (result) {
                    is LoadingState -> showProgress()
                    is SuccessState -> {
                        dismissProgress()
                        (result.data as BaseResponse<*>?)?.let { baseResponse ->
                            otp = (baseResponse.data as Otp?)?.otp
                            proceedWithOtp()
                        }
                    }
                    is ErrorState -> handleError(result, ::submitOtp)
                }
            }
        }
    }
}
