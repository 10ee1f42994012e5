/*
 * Handles the cities sheet's close, save and retry buttons through the sheet's adapter and
 * callback.
 */
package app.ui.cities

import android.view.View
import co.melnoDex.app.data.remote.City

// action: 0 closes the sheet, 1 returns the selected cities, any other value retries loading
class CitiesClickListener(
    private val sheet: CitiesBottomSheet,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                sheet.dismiss()
            }
            1 -> {
                sheet.onCitiesSelected?.let { callback ->
                    val cities = ArrayList<City>()
                    // Only items already loaded in the adapter's snapshot are checked, so selected
                    // cities on pages not yet loaded are not returned.
                    cities.addAll(sheet.adapter.snapshot().items.filter { it.isSelected })
                    callback.invoke(cities)
                }
                sheet.dismiss()
            }
            else -> {
                sheet.adapter.retry()
            }
        }
    }
}
