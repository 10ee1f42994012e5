/*
 * Holds the repository and the StateHolder that the events sheet observes and refills.
 */
package app.events.optimization

import app.core.database.UserApiHolder
import app.ui.base.BaseViewModel
import state.StateHolder

class EventsViewModel(
    val repository: UserApiHolder
) : BaseViewModel(repository) {
    val events = StateHolder()
}
