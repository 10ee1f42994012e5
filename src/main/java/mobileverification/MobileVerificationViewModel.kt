/*
 * OTP view model adding updatePhoneState, the holder receiving the phone-update result.
 */
package mobileverification

import app.dispatch.OtpViewModel
import state.StateHolder

class MobileVerificationViewModel(
    override val repository: MobileVerificationRepository,
) : OtpViewModel(repository) {
    val updatePhoneState = StateHolder()
}
