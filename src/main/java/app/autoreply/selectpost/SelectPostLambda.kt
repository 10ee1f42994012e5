/*
 * A function object with no arguments whose result depends on the mode it was built with: an
 * adapter for mode 0, and Unit for any other mode.
 */
package app.autoreply.selectpost

import app.posts.PostClickCallback as UiCallback
import app.posts.PostsAdapter
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.posts.SelectPostActivity
import co.melnoDex.app.data.remote.PostItem as PostJobModel

// Mode 0 creates the posts adapter, any other mode refreshes it.
class SelectPostLambda(private val activity: SelectPostActivity, private val mode: Int): Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                // Each tapped post is passed to the activity's selectPost, and the post may be
                // null.
                PostsAdapter(
                    object : UiCallback<PostJobModel> {
                        override fun onCallback(data: PostJobModel?) {
                            activity.selectPost(data)
                        }
                    })
            }

            // Mode 1 and every other nonzero mode both refresh the adapter and reload the posts.
            // They return Unit, which is why the result type is Any.
            1 -> {
                activity.apply {
                    postsAdapter.refresh()
                }
                Unit
            }

            else -> {
                activity.apply {
                    postsAdapter.refresh()
                }
                Unit
            }
        }
    }
}
