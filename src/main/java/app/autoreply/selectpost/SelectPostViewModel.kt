/*
 * Holds the posts paging flow for the select-post screen and a flag that records that loading has
 * begun.
 */
package app.autoreply.selectpost

import androidx.paging.PagingData
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.PostItem as PostJobModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import state.StateHolder

class SelectPostViewModel(val repository: SelectPostRepository): BaseViewModel(repository) {

    /**
     * This starts as a flow that emits nothing, so collectors see no posts until the flow is
     * replaced.
     */
    var pagingFlow: Flow<PagingData<PostJobModel>> = flowOf()

    /** True once loading the posts has started. */
    val loadingState = StateHolder<Boolean>()

    fun startLoading() {
        loadingState.value = true
    }

}
