/*
 * Loads a city's areas page by page from getAreas, optionally filtered by query, for the Paging
 * library. The first page is prefixed by the city as a parent entry, and refresh always restarts
 * at key 0.
 */
package app.area

import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.melnoDex.app.data.remote.Area
import co.melnoDex.app.data.remote.City
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import java.io.IOException
import retrofit2.HttpException

class AreaPagingSource (
    private val city : City,
    private val apiCalls: UserApiCalls,
   private val query : String?
) : PagingSource<Int, Area>() {

  override fun getRefreshKey(state: PagingState<Int, Area>): Int? {
    return  0
    }


  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Area> {
      return try {
          val nextPageNumber = params.key ?: 0
          var data: ArrayList<Area> = arrayListOf()
          val result = apiCalls.getAreas(city.id, nextPageNumber, query)
          // A missing body with an error body ends the load: 401 returns the error text, other
          // codes an HttpException.
          result.body()?.let {
              data = it.data ?: arrayListOf()
          } ?: result.errorBody()?.let {
              when (result.code()) {
                  401 -> {
                      return LoadResult.Error(Exception(it.string()))


                  }
                  else -> {
                      return LoadResult.Error(HttpException(result))
                  }
              }
          }
          // the city itself leads the first page
          if (nextPageNumber == 0) {
              val area = Area(city.name, city.id)
              area.isParent = true
              data.add(0, area)
          }
          val next = data.distinctBy { it.id }
          // nextKey uses the list before de-duplication: 20 areas plus the city gives 21 - 1 = 20,
          // 20 more give 40; fewer than 10 items ends paging.
          LoadResult.Page(

              data = next,
              prevKey = if (nextPageNumber == 0) null else nextPageNumber,
              nextKey = if(data.isNotEmpty() and (data.size >= 10)) ((data.size + nextPageNumber - (if (nextPageNumber == 0) 1 else 0))) else null
          )
      }catch (ex : IOException){
          LoadResult.Error(ex)

      }catch (ex : HttpException){
          LoadResult.Error(ex)

      }

  }
}
