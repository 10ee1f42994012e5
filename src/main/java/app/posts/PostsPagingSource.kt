/*
 * Loads a channel's posts page by page with an Int offset key and marks the post whose id equals
 * selectedPost. For channel "2", the request also carries the cursor returned by the previous
 * load, which is kept in nextCursor across calls; other channels send a null cursor. A response
 * with no body but an error body becomes an error, with a 401 wrapping the error text. Otherwise a
 * page is built, and the next offset advances by the number of posts returned.
 */
package app.posts

import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.melnoDex.app.data.remote.PostItem
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import java.io.IOException
import retrofit2.HttpException

class PostsPagingSource(
    private val apiCalls: UserApiCalls,
    private val channelId: String,
    private val selectedPost: String,
) : PagingSource<Int, PostItem>() {

    // store "next" for cursor-based pagination (channel "2")
    private var nextCursor: String? = null

    /**
     * Refresh always restarts at offset 0, whatever position was visible.
     */
    override fun getRefreshKey(state: PagingState<Int, PostItem>) = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PostItem> {
        return try {
            // The first load has a null key and starts at offset 0; limit holds this offset, not a
            // page size.
            val limit = params.key ?: 0

            // channel "2" sends the cursor 'next', others only the offset
            val cursorForMessenger: String? = when (channelId) {
                "2" -> nextCursor      // pass previous 'next'; null for first page
                else -> null
            }
            nextCursor = cursorForMessenger

            val response = apiCalls.getPosts(channelId, limit, cursorForMessenger)

            val errorBody = response.errorBody()
            // A null body with no error body falls to the page branch, giving an empty page with
            // no next key.
            if (response.body() == null && errorBody != null) {
                if (response.code() == 401) {
                    LoadResult.Error(Exception(errorBody.string()))
                } else {
                    LoadResult.Error(HttpException(response))
                }
            } else {
                val data = response.body()?.data
                val posts = data?.posts ?: emptyList()
                // save cursor for next page
                nextCursor = data?.next

                // Items are changed in place and the same objects are returned, with the flag set
                // on every post.
                val postsToShow = posts.map {
                    it.isSelected = it.id == selectedPost
                    it
                }

                // E.g. key 20 with 10 posts gives prevKey 20 and nextKey 30; with 7 posts nextKey
                // is null, and key 0 gives prevKey null.
                LoadResult.Page(
                    data = postsToShow,
                    prevKey = if (limit == 0) null else limit,
                    nextKey = if (posts.isNotEmpty() && posts.size >= 10) limit + posts.size else null
                )
            }
        } catch (exception: IOException) {
            // Only IO and HTTP exceptions become error results; any other exception propagates out
            // of load.
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }
}
