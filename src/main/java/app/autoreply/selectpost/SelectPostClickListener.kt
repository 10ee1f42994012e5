/*
 * Handles clicks on the select-post screen, and what a click does is fixed by the mode passed when
 * the listener is built.
 */
package app.autoreply.selectpost

import android.view.View
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.posts.SelectPostActivity

// Mode 0 goes back, any other mode retries loading the posts.
class SelectPostClickListener(private val activity: SelectPostActivity, private val mode: Int):
        View.OnClickListener {

    override fun onClick(v: View?) {
        when(mode) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()

            else -> {
                // This retries only the page loads that failed, and its result comes back through
                // the adapter's load states.
                activity.postsAdapter.retry()
            }
        }
    }

}
