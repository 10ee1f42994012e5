/*
 * Exposes the repository so callers can reach its api, plus two separate ResultState holders;
 * connectState is the one PixelClickListener passes to launchRequest.
 */
package app.goals2

import app.core.database.UserApiHolder
import state.ResultState
import state.StateHolder
import app.ui.base.BaseViewModel

class PixelViewModel(val repository: UserApiHolder) : BaseViewModel(repository) {

    val connectState = StateHolder<ResultState>()
    val userDataState = StateHolder<ResultState>()
}
