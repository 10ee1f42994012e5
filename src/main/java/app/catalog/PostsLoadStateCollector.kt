/*
 * Maps each combined paging load state onto the posts screen: a progress indicator, an error
 * panel, a no-data panel or the list. Refresh errors show a message, an empty finished load shows
 * no-data, and a loaded non-empty list is revealed.
 */
package app.catalog

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import co.melnoDex.app.ui.createAd.facebook.posts.PostsActivity
import `in`.converted.flyerz.R
import java.net.ConnectException
import java.net.UnknownHostException
import ui.ViewUtils

class PostsLoadStateCollector(private val activity: PostsActivity) {
    suspend fun collect(it: CombinedLoadStates) {
        val refresh = it.refresh
        // While refreshing, all three content panels are hidden so only the progress shows.
        if (refresh is LoadState.Loading) {
            // SHOW PROGRESS
            activity.showProgress()
            ViewUtils.hide(activity.binding.noDataBinding.clNoData)
            ViewUtils.hide(activity.binding.rvPosts)
            ViewUtils.hide(activity.binding.errorBinding.clError)
        } else {
            // DISMISS PROGRESS
            activity.dismissProgress()
        }

        when (val refresh2 = it.refresh) {
            is LoadState.Error -> {
                val e = refresh2.error
                // Connection and unknown-host failures get the offline text; other errors use
                // their own message, or a generic one when it is null.
                val msg =
                    if (e is ConnectException || e is java.net.UnknownHostException) activity.getString(
                        R.string.check_internet_connection
                    ) else (e.message
                        ?: activity.getString(R.string.error_unknown))
                ViewUtils.show(activity.binding.errorBinding.clError)
                activity.binding.errorBinding.subtitle.text = msg
                activity.showMessage(msg)
            }

            else -> {
                if (it.source.refresh is LoadState.NotLoading) {
                    // End of pagination with no items means an empty result; returning here leaves
                    // the list hidden.
                    if (it.append.endOfPaginationReached && activity.postsAdapter().itemCount < 1) {
                        // SHOW NO DATA
                        if (activity.postsAdapter().itemCount == 0)
                            ViewUtils.show(activity.binding.noDataBinding.clNoData)
                        return
                    }
                }

                // Only a non-empty finished load shows the list; an empty one that has not hit the
                // end keeps the previous panels.
                if (it.source.refresh is LoadState.NotLoading) {
                    if (activity.postsAdapter().itemCount > 0) {
                        // HIDE NO DATA
                        ViewUtils.hide(activity.binding.noDataBinding.clNoData)
                        ViewUtils.show(activity.binding.rvPosts)
                        ViewUtils.hide(activity.binding.errorBinding.clError)
                    }
                }
            }
        }
    }
}
