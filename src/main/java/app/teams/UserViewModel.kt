package app.teams

import app.ui.base.BaseViewModel
import androidx.paging.PagingData
import co.melnoDex.app.data.remote.City
import co.melnoDex.app.data.remote.CountryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class UserViewModel(val repository: UserRepository) : BaseViewModel(repository) {

    /**
     * Both flows start empty until something assigns new ones.
     */
    var citiesFlow: Flow<PagingData<City>> = flowOf()
    var secondaryState: Flow<PagingData<CountryItem>> = flowOf()

    /** Drops the lists of an earlier search before new flows are assigned. */
    fun reset() {
        citiesFlow = flowOf()
        secondaryState = flowOf()
    }
}
