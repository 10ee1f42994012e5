/*
 * Serves interest targets to the Paging library in pages keyed by item offset, fetched through the
 * user API with the locale, search query and target ids sent on each request.
 */
package interests3

import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.melnoDex.app.data.remote.Targets
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import java.io.IOException
import retrofit2.HttpException

class InterestsPagingSource(
    private val apiCalls: UserApiCalls,
    private val locale: String?,
    var query: String?,
    var targetIds: ArrayList<String?>
) : PagingSource<Int, Targets>() {

    override fun getRefreshKey(state: PagingState<Int, Targets>): Int? = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Targets> {
        // The first load has no key, so it starts at offset 0.
        val currentPage = params.key ?: 0
        return try {
            val response = apiCalls.getSnapchatInterests(currentPage, locale, query, targetIds)

            // A missing body with an error body becomes an error result, while a missing body
            // without one falls through to an empty page.
            if (response.body() == null) {
                val error = response.errorBody()
                if (error != null) {
                    if (response.raw().code == 401) return LoadResult.Error(Exception(error.string())) else return LoadResult.Error(HttpException(response))
                }
            }

            val interests = response.body()?.data ?: emptyList()
            // Keys are item offsets, so a full page of 10 at offset 0 gives next key 10, and any
            // page under 10 items ends paging.
            LoadResult.Page(
                data = interests, prevKey = if (currentPage == 0) null else currentPage,
                nextKey = if (interests.isNullOrEmpty() || interests.size < 10) null else currentPage + interests.size
            )

        } catch (e: IOException) { LoadResult.Error(e) } catch (e: HttpException) { LoadResult.Error(e) }
    }
}
