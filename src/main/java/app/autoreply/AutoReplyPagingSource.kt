/*
 * Loads the user's auto-reply templates, keyed by item offset, for AutoReplyViewModel's Pager.
 * Pages are only appended, since prevKey is always null. A page shorter than PAGE_SIZE ends the
 * list.
 */
package app.autoreply

import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.melnoDex.app.data.remote.AutoReplyItem
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import java.io.IOException
import retrofit2.HttpException

class AutoReplyPagingSource(private val apiCalls: UserApiCalls) : PagingSource<Int, AutoReplyItem>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AutoReplyItem> {
        return try {
            // The key is an item offset; the endpoint fixes the page length at PAGE_SIZE.
            val offset = params.key ?: 0
            val response = apiCalls.getUserAutoReplies(offset)
            // A response with an error body and no body counts as a failure. Code 401 becomes a
            // plain Exception carrying the error text, and any other code becomes an
            // HttpException.
            if (response.body() == null && response.errorBody() != null) {
                return if (response.code() == 401) LoadResult.Error(Exception(response.errorBody()?.string()))
                else LoadResult.Error(HttpException(response))
            }
            val items = response.body()?.data?.templates ?: emptyList()
            // nextKey worked through: offset 20 with 20 templates asks next for offset 40, while 7
            // templates stop paging.
            LoadResult.Page(
                data = items,
                prevKey = null,
                nextKey = if (items.size < PAGE_SIZE) null else offset + items.size
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    /**
     * A refresh always starts again from the first template.
     */
    override fun getRefreshKey(state: PagingState<Int, AutoReplyItem>): Int = 0

    companion object {
        private const val PAGE_SIZE = 20
    }
}
