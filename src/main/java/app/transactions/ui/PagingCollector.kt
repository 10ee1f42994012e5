/*
 * Mirrors the adapter's paging load states onto the fragment's views. Each emission is handled in
 * three passes over the same state. First, the rvPermissions view is shown only while refresh is
 * Loading. Next, the error result or the empty or non-empty result is applied. Last, the list is
 * scrolled to the top while a refresh is loading. collectLatest drops handling of an older state
 * as soon as a newer one arrives.
 */
package app.transactions.ui

import android.widget.TextView
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdReferenceBinding
import app.ui.binding.DetailsBinding
import app.ui.binding.ImageMessageBinding
import kotlinx.coroutines.flow.collectLatest
import ui.ViewUtils
import `in`.converted.flyerz.R
import java.net.ConnectException
import java.net.UnknownHostException

internal class PagingCollector(private val fragment: TransactionsFragment) {
    suspend fun collect() {
        fragment.adapter.loadStateFlow.collectLatest { loadState ->
            val binding = fragment.binding
            when (loadState.refresh) {
                is LoadState.Loading -> {
                    // While refresh is Loading, the tvPermissions and fbBtn views and the
                    // btnFacebookLogin list are hidden. The later branches show them again once
                    // refresh ends.
                    ViewUtils.show(viewGroup = (binding.rvPermissions as DetailsBinding).root)
                    ViewUtils.hide(viewGroup = (binding.tvPermissions as ImageMessageBinding).rootView)
                    ViewUtils.hide(viewGroup = binding.btnFacebookLogin as RecyclerView)
                    ViewUtils.hide(viewGroup = (binding.fbBtn as AdReferenceBinding).rootView)
                }
                else -> {
                    ViewUtils.hide(viewGroup = (binding.rvPermissions as DetailsBinding).root)
                }
            }
            when (val refresh = loadState.refresh) {
                is LoadState.Error -> {
                    // A ConnectException or UnknownHostException gets the internet-connection
                    // text. Any other error gets the generic error text.
                    ViewUtils.show(viewGroup = (binding.fbBtn as AdReferenceBinding).rootView)
                    ((binding.fbBtn as AdReferenceBinding).subtitleView as TextView).text =
                        if (refresh.error is ConnectException || refresh.error is UnknownHostException) {
                            fragment.getString(R.string.check_internet_connection)
                        } else {
                            fragment.getString(R.string.error_unknown)
                        }
                }
                else -> {
                    // The empty case needs all three: source refresh finished, append reached its
                    // end, and no items. If more pages are still pending with zero items, neither
                    // branch runs and the views stay as they were.
                    if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && fragment.adapter.itemCount < 1) {
                        if (fragment.adapter.itemCount == 0) {
                            ViewUtils.show(viewGroup = (binding.tvPermissions as ImageMessageBinding).rootView)
                            ViewUtils.show(viewGroup = binding.btnFacebookLogin as RecyclerView)
                        }
                    } else if (loadState.source.refresh is LoadState.NotLoading && fragment.adapter.itemCount > 0) {
                        ViewUtils.hide(viewGroup = (binding.tvPermissions as ImageMessageBinding).rootView)
                        ViewUtils.show(viewGroup = binding.btnFacebookLogin as RecyclerView)
                        ViewUtils.hide(viewGroup = (binding.fbBtn as AdReferenceBinding).rootView)
                        // Runs on every emission that meets this condition, so the callback can
                        // fire more than once for one load.
                        fragment.onTransactionClick?.invoke(true)
                    }
                }
            }
            // Every emission whose refresh is Loading scrolls the list back to position 0.
            when (loadState.refresh) {
                is LoadState.Loading -> {
                    (binding.btnFacebookLogin as RecyclerView).scrollToPosition(0)
                }
                else -> {}
            }
        }
    }
}
