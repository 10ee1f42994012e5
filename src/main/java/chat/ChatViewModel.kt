package chat

import app.core.network.SignUpRepository
import app.ui.base.BaseViewModel
import state.StateHolder

/**
 * Signs in with the mobile number and password (the password sign-in screen's view model).
 */
class ChatViewModel(val repository: SignUpRepository) : BaseViewModel(repository) {

    val state = StateHolder()

    fun loginWithPassword(countryCode: String?, mobileNumber: String?, password: String?) =
        launchRequest({ repository.apiCalls.loginWithPassword(countryCode, mobileNumber, password) }, state)
}
