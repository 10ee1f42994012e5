package h

import androidx.paging.PagingSource
import app.catalog.PostsRepository
import app.posts2.PostsPagingSource
import co.melnoDex.app.data.remote.PostItem

/**
 * Paging source factory of the create-ad posts list: each refresh gets a fresh source for the
 * channel type (Instagram or Facebook) and date filter. kind is the index the caller's merged
 * factory carried.
 */
class ApiPagingRequest(
    private val channelType: Int?,
    private val selectedPost: PostItem?,
    private val repository: PostsRepository,
    private val dateFrom: String?,
    private val dateTo: String?,
    private val kind: Int,
) : () -> PagingSource<Int, PostItem> {
    override fun invoke(): PagingSource<Int, PostItem> =
        PostsPagingSource(channelType ?: 1, selectedPost, repository.apiCalls, dateFrom, dateTo)
}
