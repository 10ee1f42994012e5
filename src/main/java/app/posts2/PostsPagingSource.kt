/*
 * Loads pages of posts for a channel from the user API and marks the post whose id matches
 * selectedPost as selected. Pages are keyed by an integer offset. The server's next cursor is
 * stored between loads and sent again only when loadType is 2. An HTTP error body becomes a load
 * error carrying the server message, and IO or HTTP exceptions also become load errors.
 */
package app.posts2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.PostItem
import co.melnoDex.app.data.remote.PostsResponse
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import retrofit2.HttpException

class PostsPagingSource(
    private val loadType: Int,
    private val selectedPost: PostItem?,
    private val apiCalls: UserApiCalls,
    private val channelId: String?,
    private val filter: String?
) : PagingSource<Int, PostItem>() {
    private var nextKey: String? = null

    /**
     * Every refresh restarts from offset 0 rather than from the visible position.
     */
    override fun getRefreshKey(state: PagingState<Int, PostItem>): Int {
        return 0
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PostItem> {
        return try {
            val key = params.key ?: 0
            // The server cursor is only reused for load type 2
            nextKey = if (loadType == 2) nextKey else null
            val response = apiCalls.getPostsAccordingToChannelId(loadType, key, nextKey, channelId, filter)
            val data = if (response.body() != null) {
                response.body()!!.data as PostsResponse?
            } else if (response.errorBody() != null) {
                val errorResponse = response.errorBody()!!.string()
                val error = try {
                    Gson().fromJson(errorResponse, BaseResponse::class.java)
                } catch (e: JsonParseException) {
                    null
                }
                // An error body that cannot be parsed yields an exception with a null message.
                return LoadResult.Error(Exception(error?.message))
            } else {
                null
            }
            val posts = data?.posts ?: emptyList()
            nextKey = (response.body()?.data as PostsResponse?)?.next
            for (i in posts) {
                i.isSelected = i.id == selectedPost?.id
            }
            // A page shorter than 10 ends paging; for example, key 20 with 10 posts gives a next
            // key of 30, while 7 posts give null.
            val nextPageKey = if (posts.isEmpty() || posts.size < 10) null else key + posts.size
            LoadResult.Page(
                data = posts,
                prevKey = if (key == 0) null else key,
                nextKey = nextPageKey
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }
}
