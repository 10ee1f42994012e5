/*
 * Turns the posts adapter's load states into which parts of the select-post screen are visible:
 * the progress indicator, the posts list, the no-data layout and the error layout. collectPosts
 * suspends while it collects the adapter's loadStateFlow, so the caller must start it in a
 * coroutine. Because it uses collectLatest, handling of an older state is dropped when a newer one
 * arrives.
 */
package app.autoreply.selectpost

import android.view.View
import android.widget.TextView
import databinding.ActivityPostsPluginBinding
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdReferenceBinding
import app.ui.binding.ImageMessageBinding
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.posts.SelectPostActivity
import `in`.converted.flyerz.R
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.hide
import ui.show

class PostsCollector(private val activity: SelectPostActivity) {
    suspend fun collectPosts() {
        activity.run {
            postsAdapter.loadStateFlow.collectLatest { loadState ->

                val binding = binding

                // While a refresh runs, all three layouts are hidden so that only the progress
                // shows. Any other state dismisses the progress, and the branches below choose
                // what becomes visible.
                if (loadState.refresh is LoadState.Loading) {
                    showProgress()

                    (binding.secondaryView as ImageMessageBinding).clNoData.visibility = View.GONE
                    (binding.rvPosts as RecyclerView).visibility = View.GONE
                    (binding.tertiaryView as AdReferenceBinding).clError.visibility = View.GONE
                } else {
                    dismissProgress()
                }

                if (loadState.refresh is LoadState.Error) {
                    // A refused connection and an unresolved host both count as no network and get
                    // the connection message. Every other refresh error gets the generic message.
                    if ((loadState.refresh as LoadState.Error).error is ConnectException ||
                        (loadState.refresh as LoadState.Error).error is UnknownHostException) {
                        (binding.tertiaryView as AdReferenceBinding).clError.visibility = View.VISIBLE
                        ((binding.tertiaryView as AdReferenceBinding).subtitleView as TextView).text =
                                getString(R.string.check_internet_connection)
                    } else {
                        (binding.tertiaryView as AdReferenceBinding).clError.visibility = View.VISIBLE
                        ((binding.tertiaryView as AdReferenceBinding).subtitleView as TextView).text =
                                getString(R.string.error_unknown)
                    }
                } else if (loadState.source.refresh is LoadState.NotLoading &&
                    loadState.append.endOfPaginationReached &&
                    postsAdapter.itemCount < 1) {
                    // This is reached only when the source has finished refreshing, the end of the
                    // pages has been reached and the adapter holds no items.
                    if (postsAdapter.itemCount == 0) {
                        (binding.secondaryView as ImageMessageBinding).clNoData.visibility = View.VISIBLE
                    }
                } else if (loadState.source.refresh is LoadState.NotLoading &&
                    postsAdapter.itemCount > 0) {
                    // The list is shown only when the source is idle and at least one item is
                    // present. This switch is launched in the activity's lifecycleScope.
                    lifecycleScope.launch {
                        (binding.secondaryView as ImageMessageBinding).clNoData.hide()
                        (binding.rvPosts as RecyclerView).show()
                        (binding.tertiaryView as AdReferenceBinding).clError.hide()
                    }
                }
            }
        }
    }
}

// The screen's no-data and error layouts and their roots under the names this collector reads.
private val ActivityPostsPluginBinding.secondaryView: Any get() = lNoData
private val ActivityPostsPluginBinding.tertiaryView: Any get() = lError
/**
 * Both layouts are toggled through their root views, so hiding a root hides its whole layout.
 */
private val ImageMessageBinding.clNoData get() = rootView
private val AdReferenceBinding.clError get() = rootView
