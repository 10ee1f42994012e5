/*
 * Builds a paged stream of CreatedImage items and publishes each PagingData to pageState, while
 * uiState carries the loading, content, empty or error state. Loading starts once from init and
 * can be called again by the UI. Load-state changes seen by the UI come back through
 * onLoadStateChanged, which hands them to LoadStateHandler.
 */
package app.zenmerio

import app.ui.base.BaseViewModel
import app.imagecreation.UserApiHolder
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.PagingSource
import androidx.paging.CombinedLoadStates
import app.imagecreation2.UserZenmeRioPagingSource
import co.melnoDex.app.data.remote.imageCreation.CreatedImage
import state.StateHolder
import `in`.converted.flyerz.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class TransactionsViewModel(
    private val repository: UserApiHolder
) : BaseViewModel(repository) {

    val uiState = StateHolder<UiState>()

    val pageState = StateHolder<PagingData<CreatedImage>>()

    init {
        loadTransactions()
    }

    fun loadTransactions() {
        viewModelScope.launch {

            // When offline, an error with the connection message is set and no pager is built.
            if (isConnected().not()) {
                uiState.value = ErrorState(
                    repository.getStringRes(R.string.check_internet_connection)
                )
                return@launch
            }

            // Pages of 10 come from a new UserZenmeRioPagingSource each time the factory is
            // invoked, and cachedIn keeps loaded pages in viewModelScope so a new collector does
            // not reload them.
            val flow = Pager(
                config = PagingConfig(
                    pageSize = 10
                ),
                pagingSourceFactory = {
                    UserZenmeRioPagingSource(repository.apiCalls) as PagingSource<Int, CreatedImage>
                }
            ).flow.flowOn(Dispatchers.Main).cachedIn(viewModelScope)

            // collect does not return while the scope is alive, and each emitted PagingData
            // replaces pageState's value.
            flow.collect {
                pageState.value = it
            }
        }
    }

    fun onLoadStateChanged(loadState: CombinedLoadStates, itemCount: Int) =
        LoadStateHandler(loadState, this, itemCount).handle()
}
