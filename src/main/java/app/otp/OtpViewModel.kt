/*
 * Extends the base OTP view model with one event holder, eventLiveData.
 */
package app.otp

import app.dispatch.OtpViewModel as BaseOtpViewModel
import state.StateHolder

class OtpViewModel(override val repository: OtpRepository) : BaseOtpViewModel(repository) {

    val eventLiveData = StateHolder()
}
