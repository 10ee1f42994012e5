/*
 * Pages rejected ads from getAds for Paging, ten per request, with an item offset as the key. The
 * cursor is passed as an integer, or as null when it does not parse.
 */
package app.ads.paging

import co.melnoDex.app.data.remote.AdItem
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.MyAds
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

import androidx.paging.PagingSource
import androidx.paging.PagingState
import retrofit2.HttpException

import java.io.IOException

class RejectedAdsSource(
    private val apiCalls: UserApiCalls,
    private val cursor: String?,
) : PagingSource<Int, AdItem>() {
    /**
     * A refresh always restarts at offset 0, whatever the anchor position.
     */
    override fun getRefreshKey(state: PagingState<Int, AdItem>): Int? =
        0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AdItem> {
        return try {
            val key = params.key ?: 0
            val response = apiCalls.getAds(
                key,
                10,
                "rejected",
                null,
                cursor?.toIntOrNull()
            )
            // With no body, a 401 gives an Error holding the error text and other codes give an
            // HttpException. If the error body is also null, the page is empty.
            val body = response.body() ?: response.errorBody()?.let {
                if (response.code() == 401) {
                    return LoadResult.Error(Exception(it.string()))
                } else {
                    return LoadResult.Error(HttpException(response))
                }
            }
            val result: BaseResponse<MyAds>? = body
            val ads = result?.data?.data?.ads ?: emptyList()
            val endBefore = if (key == 0) null else key
            // A short page ends paging: key 20 with 10 ads gives next key 30, but 7 ads gives
            // null.
            val endAfter = if (ads.isEmpty() || ads.size < 10) null else key + ads.size
            LoadResult.Page(ads, endBefore, endAfter)
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }
}
