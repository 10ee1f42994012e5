/*
 * Pages interests matching a query, sending the already picked ids with each request and keying
 * pages by item offset. query and selectedIds are fixed when the source is built. A new search
 * therefore needs a fresh source after the current one is invalidated.
 */
package interests

import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.melnoDex.app.data.remote.Targets
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import java.io.IOException
import retrofit2.HttpException

/** Interests matching query, the already picked selectedIds sent along; keys are item offsets. */
class SearchPagingSource(
    private val apiCalls: UserApiCalls,
    private val query: String?,
    private val selectedIds: ArrayList<String?>
) : PagingSource<Int, Targets>() {

    /**
     * Refreshing reloads from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Targets>): Int? = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Targets> {
        return try {
            val offset = params.key ?: 0
            val result = apiCalls.getInterests(offset, query, selectedIds)
            // An unsuccessful response surfaces as an HttpException error.
            if (!result.isSuccessful) return LoadResult.Error(HttpException(result))
            // A null body counts as an empty page.
            val data = result.body()?.data ?: arrayListOf()
            // For example, 20 items at offset 40 give nextKey 60. Fewer than 20 give null, ending
            // the search results.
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
