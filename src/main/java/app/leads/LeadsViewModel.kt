package app.leads

import androidx.paging.CombinedLoadStates
import `in`.converted.flyerz.R
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.ads2.UserRepository
import state.StateHolder
import state.ResultState
import androidx.paging.PagingData
import co.melnoDex.app.data.remote.adLeads.LeadForm
import app.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import androidx.paging.cachedIn
import androidx.lifecycle.asFlow

class LeadsViewModel(val repository: UserRepository) : BaseViewModel(repository) {
    val uiState = StateHolder<UiState>()
    val loadingState = StateHolder<PagingData<LeadForm>>()
    val events: StateHolder<ResultState> = StateHolder()
    /** The pages posted to [loadingState], as a flow. */
    val leadForms get() = loadingState.asFlow()
    /**
     * Stays empty until assigned. It should be set before loadLeads runs.
     */
    var adId: String = ""

    private var loadJob: Job? = null

    /** The server e-mails the leads of adId; the result goes to events. */
    fun downloadLeads() {
        launchRequest(DownloadLeadsLambda(this), events)
    }

    /** A new load state of the leads list, with the list's item count then, sets [uiState]. */
    fun onLoadStateChanged(loadStates: CombinedLoadStates, itemCount: Int) {
        viewModelScope.launch { LoadStateLambda(loadStates, this@LeadsViewModel, itemCount)(this) }
    }

    fun loadLeads() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // When offline, no pager is built and only a message is shown.
            if (isConnected()) {
                // The paging source is built for the ad id current at this call
                val currentAdId = adId
                // A page size of 10 matches the loader's full-page check. Each refresh builds a
                // fresh loader for the captured id.
                Pager(
                        config = PagingConfig(pageSize = 10),
                        initialKey = null,
                        pagingSourceFactory = { LeadFormPageLoader(repository.apiCalls, currentAdId) }
                    ).flow.flowOn(Dispatchers.Main)
                    .cachedIn(this).collect(LeadsCollector(this@LeadsViewModel))
            } else {
                uiState.value = UiState.ContentBinding(repository.getStringRes(R.string.check_internet_connection))
            }
        }
    }
}
