/*
 * Collects the view model's cities flow, and collectLatest passes only the newest PagingData on
 * for submission.
 */
package app.ui.cities

import kotlinx.coroutines.flow.collectLatest

internal class CitiesStateCollector(
    private val sheet: CitiesBottomSheet
) {
    internal suspend fun collect() {
        sheet.viewModel.citiesFlow.collectLatest(CitiesPagingDataCollector(sheet)::collect)
    }
}
