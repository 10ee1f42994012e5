/*
 * Submits each PagingData to the adapter, tied to the sheet's lifecycle, after marking each city
 * as selected or not by its id.
 */
package app.ui.cities

import androidx.paging.PagingData
import androidx.paging.map
import co.melnoDex.app.data.remote.City

internal class CitiesPagingDataCollector(
    private val sheet: CitiesBottomSheet
) {
    internal suspend fun collect(value: PagingData<City>) {
        sheet.adapter.submitData(sheet.lifecycle, value.map(CitySelectionUpdater(sheet)::invoke))
    }
}
