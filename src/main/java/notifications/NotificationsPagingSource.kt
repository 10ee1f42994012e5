/*
 * Loads the user's notifications page by page through getNotifications, using the item offset as
 * the key. Paging only moves forward. A short page ends it, and any exception becomes
 * LoadResult.Error.
 */
package notifications

import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.melnoDex.app.data.remote.NotificationItem
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import retrofit2.HttpException

/** Pages the user's notifications; the key is the offset, and the server sends pages of [PAGE_SIZE]. */
class NotificationsPagingSource(private val apiCalls: UserApiCalls) : PagingSource<Int, NotificationItem>() {

    /**
     * Refresh always starts from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, NotificationItem>) = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NotificationItem> {
        return try {
            val offset = params.key ?: 0
            val response = apiCalls.getNotifications(offset)
            // A non-2xx response is turned into an HttpException error.
            if (!response.isSuccessful) return LoadResult.Error(HttpException(response))
            val items = response.body()?.data ?: arrayListOf()
            // There is no prevKey, so only appending is possible. For example, 10 items at offset
            // 0 give nextKey 10, while 7 items give null and end the list.
            LoadResult.Page(
                data = items,
                prevKey = null,
                nextKey = if (items.size < PAGE_SIZE) null else offset + items.size
            )
        } catch (e: Exception) {
            // Catches every exception, including HttpException, so no load failure escapes to the
            // pager.
            LoadResult.Error(e)
        }
    }

    companion object {
        /**
         * NotificationsViewModel also uses this as its PagingConfig page size, and this source
         * compares the page length against it.
         */
        const val PAGE_SIZE = 10
    }
}
