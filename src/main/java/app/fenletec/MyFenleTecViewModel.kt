/*
 * Holds the created-videos screen state: uiState for the status views and listState for the paged
 * items. Construction starts loadVideos at once. When offline it only posts an error; otherwise it
 * builds a pager of 10-item pages from FenleTecPagingSource and pushes each PagingData into
 * listState.
 */
package app.fenletec

import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.data.repository.UserViewModel
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.videoCreation.CreatedVideo
import `in`.converted.flyerz.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import state.StateHolder

class MyFenleTecViewModel(private val repository: UserViewModel) : BaseViewModel(repository) {
    val uiState = StateHolder<FenleTecUiState>()
    val listState = StateHolder<PagingData<CreatedVideo>>()

    init {
        loadVideos()
    }

    @OptIn(ExperimentalPagingApi::class)
    fun loadVideos() {
        viewModelScope.launch {
            // Connectivity is checked only when loadVideos runs. Offline, no pager is created, so
            // adapter refresh or retry has nothing to reload.
            if (isConnected()) {
                Pager(
                    config = PagingConfig(pageSize = 10),
                    pagingSourceFactory = { FenleTecPagingSource(repository.apiCalls) },
                ).flow.flowOn(Dispatchers.Main).cachedIn(viewModelScope).collect {
                    listState.value = it
                }
            } else
                uiState.value = ErrorUiState(repository.getStringRes(R.string.check_internet_connection))

        }
    }
}
