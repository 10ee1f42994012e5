/*
 * Loads cities page by page from a user API for androidx Paging, keyed by item offset. Each load
 * fetches from the offset, turns failed responses into error results, puts the current city first
 * on page zero, drops repeated ids, and advances the offset by the server's count.
 */
package app.cities

import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.melnoDex.app.data.remote.City
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import java.io.IOException
import retrofit2.HttpException

class SnapchatCitiesPager(
	private val currentCity: City?,
	private val apiCalls: UserApiCalls,
	private val query: String?
) : PagingSource<Int, City>() {

	/**
	 * Refreshing always restarts from offset zero.
	 */
	override fun getRefreshKey(state: PagingState<Int, City>): Int? = 0

	override suspend fun load(params: LoadParams<Int>): LoadResult<Int, City> {
		val pageIndex = params.key ?: 0

		return try {
			val apiResponse = apiCalls.getSnapchatCities(query, offset = pageIndex)

			if (apiResponse.body() == null && apiResponse.errorBody() != null ) {
				// A 401 reports the error body's text as the message.
				if (apiResponse.code() == 401) {
					return LoadResult.Error(Exception(apiResponse.errorBody()?.string()))
				} else {
					return LoadResult.Error(HttpException(apiResponse))
				}
			}

			val list = apiResponse.body()?.data as ArrayList<City>? ?: arrayListOf()
			// Counted before the current city is inserted, so only server items move the offset:
			// offset 0 with 10 returned gives next key 10.
			val serverCount = list.size
			if (pageIndex == 0 && currentCity != null) {
				list.add(0, currentCity) // im adding the current city in the cities list the first page
			}


			// The first copy of each id is kept, so the inserted current city wins over a server
			// duplicate.
			val seen = HashSet<String>()
			val uniqueCityList = list
				.filter { seen.add(it.id) }

			// A page with fewer than 10 cities is treated as the last one
			LoadResult.Page(
				data = uniqueCityList,
				prevKey = if (pageIndex == 0) null else pageIndex,
				nextKey = if (serverCount == 0 || serverCount < 10) null else pageIndex + serverCount
			)
		} catch (e: IOException) {
			// Network failures become an error result instead of throwing.
			LoadResult.Error(e)
		} catch (e: HttpException) {
			LoadResult.Error(e)
		}
	}
}
