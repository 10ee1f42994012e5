/*
 * Wraps a SignUpRepository, exposing it and a pending StateHolder for password requests.
 */
package app.core.network

import app.ui.base.BaseViewModel
import state.StateHolder

class CreatePasswordViewModel(repository: SignUpRepository) : BaseViewModel(repository){

    val signUpRepository = repository

    val pending = StateHolder()
}
