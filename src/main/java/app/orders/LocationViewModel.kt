/*
 * Holds a nullable SelectedLocation in locationState, which LocationSelectionHandler mode 0 writes
 * and the sheet observes.
 */
package app.orders

import app.ads.create.AdRepository
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.SelectedLocation
import state.StateHolder

class LocationViewModel(repository: AdRepository) : BaseViewModel(repository) {
    val locationState = StateHolder<SelectedLocation?>()
}
