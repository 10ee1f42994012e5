/*
 * Passes the phone, description and current location of a complaint unchanged to the repository's
 * API calls, returning their result.
 */
package app.complaint

import state.StateHolder
import app.ui.base.BaseViewModel

class ComplaintViewModel(val repository: UserRepository) : BaseViewModel(repository) {

    val stateHolder = StateHolder()

    suspend fun submitComplaint(phone: String, description: String, currentLoc: String) =
        repository.apiCalls.createSuggestionComplaint(
            phone,
            description,
            currentLoc
        )

}
