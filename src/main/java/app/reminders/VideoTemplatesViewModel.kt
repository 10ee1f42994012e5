/*
 * Holds the templates screen's state: uiState for loading, error, empty and content, and
 * pagingState for paged template data, with loading started as soon as the view model is created.
 */
package app.reminders

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.data.repository.ServiceFactoryLambda
import app.data.repository.UserViewModel
import app.ui.base.BaseViewModel
import state.StateHolder
import co.melnoDex.app.data.remote.videoCreation.VideoTemplate
import `in`.converted.flyerz.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class VideoTemplatesViewModel(val repository: UserViewModel) : BaseViewModel(repository) {

    val uiState: StateHolder<VideoTemplatesUiState> = StateHolder<VideoTemplatesUiState>()
    val pagingState: StateHolder<PagingData<VideoTemplate>> = StateHolder<PagingData<VideoTemplate>>()

    init {
        loadTemplates()
    }

    fun loadTemplates() {
        viewModelScope.launch {
            // Without a connection no pager is built; uiState becomes an Error carrying the
            // check_internet_connection text.
            if (isConnected()) {
                // Pages load 10 items each; cachedIn keeps the paged data in viewModelScope so new
                // collectors reuse it, and collect runs until that scope is cancelled, writing
                // every PagingData to pagingState.
                val templatesFlow = Pager(
                    PagingConfig(10),
                    pagingSourceFactory = ServiceFactoryLambda(repository, 1) as () -> PagingSource<Int, VideoTemplate>
                ).flow
                templatesFlow
                    .flowOn(Dispatchers.Main)
                    .cachedIn(this@VideoTemplatesViewModel.viewModelScope)
                    .collect { pagingState.value = it }
            } else {
                uiState.value = VideoTemplatesUiState.Error(repository.getStringRes(R.string.check_internet_connection))
            }
        }
    }
}
