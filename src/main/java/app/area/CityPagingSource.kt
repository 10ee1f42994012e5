/*
 * Pages the cities of one country for the city search. The filter is the text the cities sheet
 * last wrote into the repository's pendingQuery.
 */
package app.area

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.createad.locations.LocationRepository
import co.melnoDex.app.data.remote.City
import java.io.IOException
import retrofit2.HttpException

/** Cities of the country countryId matching the repository's pendingQuery; keys are item offsets. */
class CityPagingSource(
    private val countryId: String?,
    private val repository: LocationRepository
) : PagingSource<Int, City>() {

    /**
     * A refresh always restarts from the first city, not from the position the user had scrolled
     * to.
     */
    override fun getRefreshKey(state: PagingState<Int, City>): Int? = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, City> {
        return try {
            val offset = params.key ?: 0
            // A null countryId is sent as an empty string. pendingQuery is read at load time, so a
            // new query shows only after the pager builds a new source.
            val result = repository.api.getCities(countryId.orEmpty(), offset, repository.pendingQuery)
            if (!result.isSuccessful) return LoadResult.Error(HttpException(result))
            val data = result.body()?.data ?: arrayListOf()
            // nextKey worked through: offset 40 with 20 cities asks next for offset 60, while
            // offset 40 with 12 cities ends the list.
            LoadResult.Page(
                data = data,
                prevKey = if (offset == 0) null else offset,
                nextKey = if (data.size >= 20) offset + data.size else null
            )
        } catch (ex: IOException) {
            // Network failures and HTTP failures both become LoadResult.Error, so the pager can
            // report them and retry.
            LoadResult.Error(ex)
        } catch (ex: HttpException) {
            LoadResult.Error(ex)
        }
    }
}
