package app.channels2

import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.UserResponse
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

    // The create-ad channels screen: channel list, assign (ad account) request, Instagram connection and goals.
    val channelsLiveData = StateHolder()
    val connectionLiveData = StateHolder()
    val assignmentLiveData = StateHolder()
    val goalsLiveData = StateHolder()

    val userStore get() = repository.getSession().preferences

    /** The stored user, read when the view model is made. */
    val userState = StateHolder<UserResponse?>().apply { value = userStore.getUser() }

    fun createAdAccountRequest() {
        launchRequest({ assignChannel() }, connectionLiveData)
    }
}
