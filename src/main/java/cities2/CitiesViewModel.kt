package cities2

import app.ui.base.BaseViewModel
import filters.ArrayFilterList
import filters.FilterList
import app.createad.locations.LocationRepository
import models.CityItem
import state.StateHolder

/**
 * countries and cities start as empty lists. locationRepository keeps the repository for
 * countriesLoader.
 */
class CitiesViewModel(
    repository: LocationRepository
) : BaseViewModel(repository) {

    val locationRepository: LocationRepository = repository
    var countries: FilterList =
        ArrayFilterList(arrayOf<CityItem>())
    var cities: FilterList =
        ArrayFilterList(arrayOf<CityItem>())
    val disposables: StateHolder = StateHolder()

}
