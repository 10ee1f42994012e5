/*
 * Login view model, and userRepository just returns the API holder passed in.
 */
package app.login

import app.api.UserApiHolder
import app.ui.base.BaseViewModel

class LoginViewModel(val apiClient: UserApiHolder) : BaseViewModel(apiClient) {
    val userRepository: UserApiHolder get() = apiClient
}
