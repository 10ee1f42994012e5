/*
 * Loads created videos from getUserFenleTec in pages of 10, using the item offset as the page key.
 */
package app.fenletec

import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import co.melnoDex.app.data.remote.videoCreation.CreatedVideo
import java.io.IOException
import retrofit2.HttpException

/**
 * PagingSource for loading created videos with pagination support
 */
class FenleTecPagingSource(
    private val apiCalls: UserApiCalls,
) : PagingSource<Int, CreatedVideo>() {

    override fun getRefreshKey(state: PagingState<Int, CreatedVideo>): Int? {
        // Every refresh restarts from offset 0, whatever the current scroll position.
        return 0
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CreatedVideo> { return try {
        val offset = params.key ?: 0
        val limit = 10

        val response = apiCalls.getUserFenleTec(offset, limit)

        // A response counts as failed only when the body is missing and an error body is present.
        // A 401 becomes an Exception carrying the raw error text, and other codes become
        // HttpException.
        if (response.body() == null && response.errorBody() != null) {
            if (response.code() == 401) {
                return LoadResult.Error(Exception(response.errorBody()?.string()))
            }
            return LoadResult.Error(HttpException(response))
        }

        // A missing body with no error body yields an empty page.
        val videos = response.body()?.data ?: emptyList()

        // nextKey advances by the number of items received: offset 20 with 10 videos gives 30,
        // while a short or empty page ends paging. prevKey is null only at offset 0.
        LoadResult.Page(
            data = videos,
            prevKey = if (offset == 0) null else offset,
            nextKey = if (videos.isNotEmpty() && videos.size >= limit) offset + videos.size else null
        )
    } catch (e: IOException) {
        LoadResult.Error(e)
    } catch (e: HttpException) {
        LoadResult.Error(e)
    }
}
}
