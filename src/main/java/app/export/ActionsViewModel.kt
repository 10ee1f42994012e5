/*
 * Holds the repository and the uiState that the call to actions load writes and ActionsFragment
 * observes.
 */
package app.export

import app.core.database.UserApiHolder
import app.ui.base.BaseViewModel
import state.ResultState
import state.StateHolder

/**
 * Provides ViewModel data for an [ActionsFragment]
 *
 */
class ActionsViewModel(
        val repository: UserApiHolder
) : BaseViewModel(repository) {

    val uiState: StateHolder<ResultState> = StateHolder()
}
