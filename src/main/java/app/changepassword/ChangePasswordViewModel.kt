/*
 * Ties a change-password screen's requests to the sign-up repository and one loading state holder.
 */
package app.changepassword

import app.core.network.SignUpRepository
import app.ui.base.BaseViewModel
import state.StateHolder

class ChangePasswordViewModel(val repository: SignUpRepository) : BaseViewModel(repository) {
    val loadingEvent = StateHolder()
}
