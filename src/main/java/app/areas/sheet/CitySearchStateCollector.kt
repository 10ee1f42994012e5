package app.areas.sheet

import androidx.paging.PagingData
import androidx.paging.map
import co.melnoDex.app.data.remote.City

/**
 * Hands every page snapshot emitted by the view model to the sheet's adapter,
 * after mapping its items with [CitySelectionLambda].
 */
class CitySearchStateCollector(private val sheet: CitiesSheetFragment) : suspend (PagingData<City>) -> Unit {

    override suspend fun invoke(entry: PagingData<City>) {
        val adapter = sheet.getAdapter()
        val lifecycle = sheet.lifecycle
        adapter.submitData(lifecycle, entry.map(CitySelectionLambda(sheet)))
    }
}
