/*
 * Loads the paged template list once, when the view model is created, and publishes each page set
 * through uiState; with no connection it publishes a connection error message instead.
 * LoadTemplatesTask repeats the same steps for a given view model. events carries the id of the
 * clicked template from the list to the fragment.
 */
package app.ixnedor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.imagecreation.UserApiHolder
import app.dashboard.Event
import app.ui.base.BaseViewModel
import state.StateHolder
import `in`.converted.flyerz.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class IxneDorViewModel(val repository: UserApiHolder) :
    BaseViewModel(repository) {

    val uiState = StateHolder()

    val events = MutableLiveData<Event<Long>>()

    init {
        viewModelScope.launch {
            if (isConnected()) {
                // cachedIn keeps the loaded pages in viewModelScope, so a new collector, such as
                // the list after a configuration change, receives them without a new load.
                val flow = repository.getIxneDorPaging()
                    .flow
                    .flowOn(Dispatchers.Main)
                    .cachedIn(viewModelScope)

                // collect suspends for as long as the flow runs, and each new PagingData replaces
                // the current uiState value.
                flow.collect { pagingData ->
                    uiState.value = TemplatesUiState.CollectionsPaging(pagingData)
                }
            } else {
                uiState.value = TemplatesUiState.ErrorMessage(
                    repository.getStringRes(R.string.check_internet_connection)
                )
            }
        }
    }
}

/** Loads the templates again (the retry of IxneDorFragment), as the view model's first load does. */
class LoadTemplatesTask(val viewModel: IxneDorViewModel, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.isConnected()) {
            viewModel.repository.getIxneDorPaging()
                .flow
                .flowOn(Dispatchers.Main)
                .cachedIn(viewModel.viewModelScope)
                .collect { pagingData ->
                    viewModel.uiState.value = TemplatesUiState.CollectionsPaging(pagingData)
                }
        } else {
            viewModel.uiState.value = TemplatesUiState.ErrorMessage(
                viewModel.repository.getStringRes(R.string.check_internet_connection)
            )
        }
    }
}
