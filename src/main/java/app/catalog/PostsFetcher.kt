/*
 * Builds a pager of posts from the ad's channel type, its selected post and the view model's date
 * filter, then passes every paging batch to a collector, but only when the device is online.
 */
package app.catalog

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import co.melnoDex.app.data.local.entities.CreateAdEntity
import h.ApiPagingRequest
import i0.LeadsCollector

class PostsFetcher(
    private val viewModel: PostsViewModel,
    private val entity: CreateAdEntity?
) {
    suspend fun fetch() {
        if (viewModel.canLoad()) {
            val channelType = entity?.channel?.type?.id
            val selectedPost = entity?.post
            // Requires filter to be non-null or this throws; either date inside the pair may be
            // null.
            val (startDate, endDate) = viewModel.filter!!

            val pager = Pager(
                config = PagingConfig(10),
                pagingSourceFactory = ApiPagingRequest(
                    channelType,
                    selectedPost,
                    viewModel.repository,
                    startDate,
                    endDate,
                    2
                )
            )

            pager.flow
                .cachedIn(viewModel.viewModelScope)
                .collect(LeadsCollector(viewModel, 5))
        }
    }
}
