/*
 * Holds the two state holders the OTP screen observes: one for sending a code and one for
 * verifying it.
 */
package app.dispatch

import app.otp.OtpRepository
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.BaseResponse
import state.StateHolder

abstract class OtpViewModel(
    open val repository: OtpRepository
) : BaseViewModel(repository) {
    val sendOtpResult =
        StateHolder()
    val verifyOtpResult =
        StateHolder()
}
