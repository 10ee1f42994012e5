package app.channels2

import app.ui.base.BaseViewModel
import state.StateHolder

/**
 * Holds one state holder per step of the OTP-based account deletion flow.
 */
class DeleteAccountViewModel(val repository: ChannelsRepository) : BaseViewModel(repository) {
    val sendOtpState = StateHolder<String?>()
    val verifyOtpState = StateHolder<String?>()
    val deleteAccountState = StateHolder<String?>()
    val resendOtpState = StateHolder<String?>()
    private val isSuccess = StateHolder<String?>()
}
