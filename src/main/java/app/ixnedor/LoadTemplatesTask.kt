package app.ixnedor

import androidx.paging.cachedIn
import androidx.lifecycle.viewModelScope
import `in`.converted.flyerz.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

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
                viewModel.repository.stringRes(R.string.check_internet_connection)
            )
        }
    }
}
