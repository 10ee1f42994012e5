package app.teams

import app.ui.base.BaseViewModel
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class UserViewModel(val repository: UserRepository) : BaseViewModel(repository) {

    /**
     * Both states start with an empty array until something assigns new ones.
     */
    var primaryState: Flow<PagingData<*>> = flowOf()
    var secondaryState: Flow<PagingData<*>> = flowOf()
}
