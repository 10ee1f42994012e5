package fd

import androidx.paging.PagingData
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.AdItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class RejectedAdsViewModel(val repository: RejectedAdsRepository) : BaseViewModel(repository) {
    /**
     * The empty default completes without emitting, and the flow is read once at collection.
     */
    var pagingFlow: Flow<PagingData<AdItem>> = flowOf()

    /** Drops the previous pipeline before a new one is built from the repository. */
    fun prepare() {
        pagingFlow = flowOf()
    }
}
