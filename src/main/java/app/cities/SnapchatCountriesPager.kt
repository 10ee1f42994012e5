/*
 * Serves Paging loads: each call fetches one page of countries at an offset through
 * getSnapchatCountries and turns the reply, or its failure, into a LoadResult; refresh always
 * restarts at offset 0.
 */
package app.cities

import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.melnoDex.app.data.remote.CountryItem
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import java.io.IOException
import retrofit2.HttpException

/**
 * Pages of the countries a Snapchat ad can target; keys are item offsets, pages are 20 long.
 */
class SnapchatCountriesPager(
	private val apiCalls: UserApiCalls
) : PagingSource<Int, CountryItem>() {

	override fun getRefreshKey(state: PagingState<Int, CountryItem>): Int? = 0

	override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CountryItem> {
		val offset = params.key ?: 0
		return try {
			val response = apiCalls.getSnapchatCountries(offset)
			// An error is returned only when there is no body and there is an error body; no body
			// and no error body falls through to an empty page.
			if (response.body() == null && response.errorBody() != null) {
				return LoadResult.Error(HttpException(response))
			}
			val list = response.body()?.data?.countries ?: arrayListOf()
			// A full page of 20 gets the next key offset plus its size, so offset 40 with 20 items
			// gives 60; a shorter page ends paging.
			LoadResult.Page(
				data = list,
				prevKey = if (offset == 0) null else offset,
				nextKey = if (list.size < 20) null else offset + list.size
			)
		} catch (e: IOException) {
			LoadResult.Error(e)
		} catch (e: HttpException) {
			LoadResult.Error(e)
		}
	}
}
