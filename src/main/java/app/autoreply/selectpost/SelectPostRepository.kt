/*
 * Builds paging sources that load one channel's posts using the current search query.
 */
package app.autoreply.selectpost

import app.posts.PostsPagingSource
import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class SelectPostRepository(val apiCalls: UserApiCalls): KoinBaseComponent() {

    /**
     * The query is read each time a source is made, so set it before asking for one. It starts
     * empty.
     */
    var query: String = ""

    fun getPagingSource(channelId: String) = PostsPagingSource(apiCalls, channelId, query)
}
