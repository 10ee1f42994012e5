package app.areas.sheet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Collects the cities flow of the sheet's view model until the scope is cancelled. */
class CitySearchLoader(private val sheet: CitiesSheetFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // CitiesSheetFragment assigns citiesFlow in setupViews, before this reads it.
        sheet.getLocationViewModel().citiesFlow.collectLatest(CitySearchStateCollector(sheet))
    }
}
