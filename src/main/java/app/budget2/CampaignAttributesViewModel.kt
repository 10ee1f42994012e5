/*
 * Gives the base class its repository and holds two separate state holders for screen events.
 */
package app.budget2

import app.ui.base.BaseViewModel
import app.core.database.UserApiHolder
import state.StateHolder

class CampaignAttributesViewModel(val repository: UserApiHolder) : BaseViewModel(repository) {
    val eventChannel = StateHolder()
    val uiEventChannel = StateHolder()
}
