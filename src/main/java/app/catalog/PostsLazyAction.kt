/*
 * Zero-argument callback whose action code picks between building the posts adapter, wired to the
 * selection handler, and refreshing the adapter.
 */
package app.catalog

import app.post.PostAdapter
import co.melnoDex.app.ui.createAd.facebook.posts.PostsActivity
import kotlin.jvm.internal.Lambda

class PostsLazyAction(
    private val activity: PostsActivity,
    private val action: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (action) {

            0 -> return PostAdapter(PostsSelectionHandler(activity, 0))

            // Codes 1 and above both refresh.
            1 -> activity.postsAdapter().refresh()

            else -> activity.postsAdapter().refresh()
        }
        return Unit
    }
}
