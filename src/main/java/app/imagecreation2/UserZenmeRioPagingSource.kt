/*
 * Pages the user's list from getUserZenmeRio, ten items per request. The key passed as the page
 * advances by the number of items received.
 */
package app.imagecreation2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import java.io.IOException
import retrofit2.HttpException

class UserZenmeRioPagingSource constructor(
    private val apiCalls: UserApiCalls
) : PagingSource<Int, Any>() {



    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // A refresh always restarts from key 0.
        return 0
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        try {
            val page = params.key ?: 0
            val size = 10

            val response = apiCalls.getUserZenmeRio(page, size)

            // On a 401 response, the error body text becomes the error message. Any other error
            // body becomes an HttpException. With neither a body nor an error body, the result is
            // an empty page.
            val data = response.body() ?: response.errorBody()?.let {
                if (response.code() == 401 )
                    return LoadResult.Error(Exception(it.string()))
                else  return LoadResult.Error(HttpException(response))
            }

            val items = (data as BaseResponse<List<Any>>?)?.data ?: emptyList()

            // Only the first key, 0, has no previous page.
            val prevKey = if (page == 0) null else page
            // For example, key 0 returning 10 items gives a next key of 10. A page with fewer than
            // 10 items ends paging.
            val nextKey = if (items.isNullOrEmpty() || items.size < size) null else page + items.size

            return LoadResult.Page(
                data = items,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: IOException) {
            return LoadResult.Error(e)
        } catch (e: HttpException) {
            return LoadResult.Error(e)
        }
    }
}
