/*
 * Holds two sign-up state holders and exposes the repository again as apiCalls.
 */
package app.backup

import state.StateHolder
import app.ui.base.BaseViewModel

class SignUpViewModel(
    val repository: SettingsUserRepository,
) : BaseViewModel(repository) {

    val store = StateHolder<Any>()

    val userData = StateHolder()

    val apiCalls get() = repository

}
