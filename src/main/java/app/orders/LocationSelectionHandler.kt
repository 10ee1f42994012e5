/*
 * One class serves both sides of removing a location. Mode 0 writes the chosen location into the
 * view model's locationState. Mode 1 is the observer of that state: it removes the location from
 * the sheet's list and refreshes the adapter.
 */
package app.orders

import co.melnoDex.app.data.remote.SelectedLocation

class LocationSelectionHandler(private val sheet: SelectedLocationsBottomSheet, private val mode: Int) : (SelectedLocation?) -> Unit {

    override fun invoke(location: SelectedLocation?) {
        when (mode) {
            0 -> handleLocationDelete(location)
            else -> handleLocationChange(location)
        }
    }

    private fun handleLocationChange(location: SelectedLocation?) {
        // An empty list is left alone with no refresh. A one-entry list is cleared whatever
        // location arrives, so [A] becomes [] even for B, while [A, B] given B becomes [A]. A
        // location missing from a longer list changes nothing but still triggers a refresh.
        if (sheet.selectedLocations.isNotEmpty()) {
            if (sheet.selectedLocations.size == 1) {
                sheet.selectedLocations.clear()
            } else {
                sheet.selectedLocations.remove(location)
            }
            sheet.adapter?.notifyDataSetChanged()
        }
    }

    private fun handleLocationDelete(location: SelectedLocation?) {
        with(sheet.viewModelLazy.value) {
            this.locationState.value = location
        }
    }

}
