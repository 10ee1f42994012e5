/*
 * Loads one ad's lead generation forms page by page for Paging. Each load sends an integer key and
 * the server cursor kept from the previous response. It turns the response, or any failure, into a
 * page or an error.
 */
package app.leads

import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import java.io.IOException
import retrofit2.HttpException

class LeadFormPageLoader(
    private val apiCalls: UserApiCalls,
    private val adId: String
) : PagingSource<Int, Any>() {
    /**
     * The server cursor from the last response's next field, sent with the following request; it
     * starts as null.
     */
    private var nextKey: String? = null
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // With no key the request uses 10, and a full page of 10 items then gives a next key of
        // 20.
        val pageNumber = params.key ?: 10
        val response = try {
            apiCalls.getLeadGenerationForms(adId, pageNumber, nextKey)
        } catch (e: IOException) {
            return LoadResult.Error(e)
        } catch (e: HttpException) {
            return LoadResult.Error(e)
        }
        val errorBody = response.errorBody()
        // A missing body with no error body is not treated as an error; it becomes an empty, final
        // page.
        if (response.body() == null && errorBody != null) {
            return when (response.code()) {
                401 -> LoadResult.Error(Exception(errorBody.string()))
                else -> LoadResult.Error(HttpException(response))
            }
        }
        return try {
            val res = response.body()?.data
            nextKey = res?.next
            val items = res?.data.orEmpty()
            LoadResult.Page(
                data = items,
                prevKey = if (pageNumber == 10) null else pageNumber,
                nextKey = if (items.isEmpty() || items.size < 10) null else pageNumber + items.size
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return 10
    }
}
