package app.autoreply.selectpost

import androidx.paging.PagingData
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.PostItem as PostJobModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class SelectPostViewModel(val repository: SelectPostRepository): BaseViewModel(repository) {

    /**
     * Starts as an empty flow, so nothing is submitted until it is reassigned.
     */
    var pagingFlow: Flow<PagingData<PostJobModel>> = flowOf()

}
