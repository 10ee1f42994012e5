/*
 * Holds the repository for the fetch lambda and a requestState holder for request results.
 */
package app.pritedor

import app.ui.base.BaseViewModel
import state.StateHolder

class MultiAccountsViewModel(val repository: MultiAccountsRepository) : BaseViewModel(repository) {

    val requestState = StateHolder()

}
