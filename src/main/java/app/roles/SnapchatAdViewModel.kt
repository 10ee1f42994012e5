/*
 * View model exposing its repository plus two independent StateHolder instances.
 */
package app.roles

import state.StateHolder
import app.ui.base.BaseViewModel

class SnapchatAdViewModel(
    val repository: UserApiCallsViewModel
) : BaseViewModel(repository) {

    val uiState = StateHolder()
    val eventState = StateHolder()

}
