/*
 * Loads template pages from the user API for Paging, ten items per request, turning HTTP failures
 * and IO errors into load errors.
 */
package app.ixnedor

import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.imageCreation.ImageTemplate as TemplatesTableResponse
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import retrofit2.HttpException
import java.io.IOException

class TemplatesPagingSource (private val apiCalls: UserApiCalls) : PagingSource<Int, TemplatesTableResponse>() {

    /**
     * Every refresh restarts from key 0 rather than near the last viewed position.
     */
    override fun getRefreshKey(state: PagingState<Int, TemplatesTableResponse>): Int? = 0

    @Suppress("UNCHECKED_CAST")
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TemplatesTableResponse> {
        try {
            // The key is an item offset, starting at 0 for the first load.
            val page = params.key ?: 0
            val limit = 10

            val response = apiCalls.getIxneDor(page, limit)
            val body = response.body()
            // With no body and no error body, the code falls through and returns an empty page.
            if (body == null) {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    // A 401 becomes a plain Exception whose message is the error body's text;
                    // other codes keep the HttpException.
                    return if (response.raw().code == 401) LoadResult.Error(Exception(errorBody.string()))
                    else LoadResult.Error(HttpException(response))
                }
            }
            val data: List<TemplatesTableResponse> =
                (body as BaseResponse<ArrayList<TemplatesTableResponse>>?)?.data ?: emptyList()

            // A full page means more may follow: from key 20 with 10 results the next key is 30,
            // while fewer than 10 results ends paging.
            val nextKey = if (data.isNotEmpty() && data.size >= limit) {
                page + data.size
            } else {
                null
            }
            return LoadResult.Page(
                data = data,
                prevKey = if (page == 0) null else page,
                nextKey = nextKey
            )
        } catch (e: IOException) {
            return LoadResult.Error(e)
        } catch (e: HttpException) {
            return LoadResult.Error(e)
        }
    }
}
