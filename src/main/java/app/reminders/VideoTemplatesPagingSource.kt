/*
 * Loads video templates from the API in fixed-size pages for Paging, and turns empty or failed
 * responses into Page or Error results.
 */
package app.reminders

import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import java.io.IOException
import retrofit2.HttpException

class VideoTemplatesPagingSource(private val apiCalls: UserApiCalls) : PagingSource<Int, Any>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            // The key counts items rather than pages. A null key on the first load starts at 0.
            val nextPageNumber = params.key ?: 0
            val response = apiCalls.getVideoTemplates(nextPageNumber, PAGE_SIZE)
            // The request fails only when there is no body and there is an error body. A response
            // with no body and no error body gives an empty list.
            val items = if (response.body() == null && response.errorBody() != null) {
                // A 401 reports the error body text as the exception message. Any other code keeps
                // the whole response inside an HttpException.
                return if (response.code() == 401) LoadResult.Error(Exception(response.errorBody()?.string()))
                else LoadResult.Error(HttpException(response))
            } else response.body()?.data ?: emptyList()
            LoadResult.Page(
                data = items,
                prevKey = if (nextPageNumber == 0) null else nextPageNumber,
                nextKey = if (items.isEmpty() || items.size < PAGE_SIZE) null else nextPageNumber + items.size
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int {
        // Every refresh starts again from offset 0, not from where the user had scrolled to.
        return 0
    }

    companion object {
        private const val PAGE_SIZE = 10
    }

}
