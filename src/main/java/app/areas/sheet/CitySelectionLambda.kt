package app.areas.sheet

import co.melnoDex.app.data.remote.City

/**
 * CitySelectionLambda
 * copies the stored selection of a city onto the loaded city
 * */
class CitySelectionLambda(private val sheet: CitiesSheetFragment) : suspend (City) -> City {
    override suspend fun invoke(city: City): City {
        // With countries null the city is returned unchanged; if several stored entries share the
        // id, the last one wins.
        (sheet.items as ArrayList<City>?)?.let {
            val selectedCity = it.filter {
                it.id == city.id
            }
            selectedCity.forEach { storedCity ->
                // update city based on its stored selection
                city.isSelected = storedCity.isSelected
                city.selectedAreas = storedCity.selectedAreas
            }
        }
        return city
    }
}
