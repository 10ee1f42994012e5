package i0

import androidx.paging.PagingData
import app.catalog.PostsViewModel
import co.melnoDex.app.data.remote.PostItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each page snapshot of the posts to the screen through the view model's events. kind is the
 * index the caller's merged collector carried.
 */
class LeadsCollector(private val viewModel: PostsViewModel, private val kind: Int) :
    FlowCollector<PagingData<PostItem>> {
    override suspend fun emit(value: PagingData<PostItem>) {
        viewModel.events.value = value
    }
}
