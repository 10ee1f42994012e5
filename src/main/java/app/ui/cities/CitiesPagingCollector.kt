/*
 * Passes each adapter load state to a handler, and collectLatest cancels handling of an older
 * state when a newer one arrives.
 */
package app.ui.cities

import kotlinx.coroutines.flow.collectLatest

internal class CitiesPagingCollector(
    private val sheet: CitiesBottomSheet
) {
    internal suspend fun collect() {
        sheet.adapter.loadStateFlow.collectLatest(CitiesLoadStateHandler(sheet)::handleState)
    }
}
