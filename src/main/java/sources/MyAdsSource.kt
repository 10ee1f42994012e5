/*
 * Each load reads its offset key, fetches that slice and computes the next offset.
 */
package sources

import ads.ui.SelbeRexViewModel
import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.melnoDex.app.data.remote.AdItem
import co.melnoDex.app.data.remote.MyAds
import java.io.IOException
import retrofit2.HttpException

/**
 * Pages of the user's ads by offset, filtered by the repository's current status, objective and
 * channel. [onLoaded] sees each page's response (with the per-channel statistics).
 */
class MyAdsSource(
    private val repository: SelbeRexViewModel,
    private val onLoaded: (MyAds?) -> Unit,
) : PagingSource<Int, AdItem>() {

    /**
     * No refresh key, so a refresh starts again from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, AdItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AdItem> {
        val offset = params.key ?: 0
        return try {
            val response = repository.apiCalls.getAds(
                offset, params.loadSize, repository.filterCategory, repository.filterLocation, repository.channelId
            )
            // Responses that are not 2xx become an HttpException error before onLoaded sees
            // anything.
            if (!response.isSuccessful) return LoadResult.Error(HttpException(response))
            val data = response.body()?.data
            onLoaded(data)
            val ads = data?.data?.ads.orEmpty()
            // A short page ends paging, e.g. loadSize 20 at offset 40 returning 20 ads gives next
            // key 60, while 12 ads give none; with no previous key, paging only appends.
            LoadResult.Page(ads, null, if (ads.size < params.loadSize) null else offset + ads.size)
        } catch (e: IOException) {
            LoadResult.Error(e)
        }
    }
}
