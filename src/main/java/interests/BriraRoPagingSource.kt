/*
 * Pages the interests of the user's earlier ads through getPreviousInterests, keyed by item
 * offset. A failed response or network error becomes LoadResult.Error, and an empty or missing
 * body ends the list.
 */
package interests

import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.melnoDex.app.data.remote.PrecedentInterest
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import java.io.IOException
import retrofit2.HttpException

/** Interests of the user's earlier ads; keys are item offsets, pages are 20 long. */
class BriraRoPagingSource(private val apiCalls: UserApiCalls) : PagingSource<Int, PrecedentInterest>() {

    /**
     * A refresh always restarts at offset 0, whatever position was showing.
     */
    override fun getRefreshKey(state: PagingState<Int, PrecedentInterest>): Int? = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PrecedentInterest> {
        return try {
            val offset = params.key ?: 0
            val result = apiCalls.getPreviousInterests(offset)
            // A non-2xx response is reported as an HttpException error.
            if (!result.isSuccessful) return LoadResult.Error(HttpException(result))
            // A missing body is treated as an empty page, which also stops paging.
            val data = result.body()?.data ?: arrayListOf()
            // A full page of 20 items at offset 0 gives nextKey 20. A page of 19 gives null, which
            // ends paging.
            LoadResult.Page(
                data = data,
                prevKey = if (offset == 0) null else offset,
                nextKey = if (data.size >= 20) offset + data.size else null
            )
        } catch (ex: IOException) {
            LoadResult.Error(ex)
        } catch (ex: HttpException) {
            LoadResult.Error(ex)
        }
    }
}
