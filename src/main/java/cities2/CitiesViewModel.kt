package cities2

import app.ui.base.BaseViewModel
import androidx.paging.PagingData
import app.createad.locations.LocationRepository
import co.melnoDex.app.data.remote.Area
import co.melnoDex.app.data.remote.City
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import state.StateHolder

/**
 * citiesFlow and areas start as empty flows. locationRepository keeps the repository for
 * countriesLoader.
 */
class CitiesViewModel(
    val repository: LocationRepository
) : BaseViewModel(repository) {

    val locationRepository: LocationRepository = repository
    var citiesFlow: Flow<PagingData<City>> =
        flowOf()
    var areas: Flow<PagingData<Area>> =
        flowOf()
    val disposables = StateHolder()
    /** The countries request state, rendered by the countries sheet's SheetStateHandler. */
    val countriesState = StateHolder()

    /** Drops the lists of an earlier city or search, before new flows are assigned. */
    fun reset() {
        citiesFlow = flowOf()
        areas = flowOf()
    }

    fun loadCountries() = execute({ repository.api.getCountries() }, countriesState)

}
