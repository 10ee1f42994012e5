/*
 * Feeds the posts adapter's load states to one shared load-state collector; collectLatest cancels
 * an unfinished update when a newer one arrives.
 */
package app.catalog

import co.melnoDex.app.ui.createAd.facebook.posts.PostsActivity
import kotlinx.coroutines.flow.collectLatest

class PostsAdapterCollector(private val activity: PostsActivity) {
    suspend fun collect() {
        val loadStateFlow = activity.postsAdapter().loadStateFlow
        val collector = PostsLoadStateCollector(activity)
        loadStateFlow.collectLatest { collector.collect(it) }
    }
}
