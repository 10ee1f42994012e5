/*
 * Sets each city's isSelected according to whether its id appears in the sheet's selectedCities,
 * or false when that list is null.
 */
package app.ui.cities

import co.melnoDex.app.data.remote.City

class CitySelectionUpdater(
    private val sheet: CitiesBottomSheet
) {
    internal suspend operator fun invoke(city: City): City {
        city.isSelected = sheet.selectedCities?.map(City::id)?.contains(city.id) ?: false
        return city
    }
}
