/*
 * Watches the ads adapter's paging load states and switches the fragment's views between loading,
 * error, empty and list. Each emission first hides one view, then takes at most one branch chosen
 * from the refresh, source and append states. Because collectLatest is used, a newer state cancels
 * any work still running for the previous one.
 */
package ads.ui

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.paging.LoadState
import `in`.converted.flyerz.R
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ui.hide
import ui.show

class LoadStateCollector(private val fragment: MyAdsFragment) {
    /**
     * Runs inside with(fragment), so binding, getString, showError and channel resolve on the
     * fragment; binding is force-unwrapped, so collect must run only while the fragment's view
     * binding exists.
     */
    suspend fun collect(scope: CoroutineScope) = with(fragment) {

        // Load State Listener
        fragment.adsAdapter.loadStateFlow.collectLatest { states ->

            // While refreshing, the not-connected view is hidden; otherwise the loading view is hidden
            val shimmerHolder: ViewGroup = if (states.refresh is LoadState.Loading) {
                binding!!.details.llLoading.show()
                binding!!.lNoData.hide()
                binding!!.rvList.hide()
                binding!!.adReference.clError.hide()
                binding!!.flexibleLayout.clNotConnected
            } else {
                binding!!.details.llLoading
            }
            shimmerHolder.hide()

            // If LoadState is error - Present error message
            if (states.refresh is LoadState.Error) {
                fragment.hideContent()
                val loadError = states.refresh as LoadState.Error
                // For example, an UnknownHostException maps to the check-connection text, and an
                // error with a null message maps to the unknown-error text.
                val message = when (loadError.error) {
                    is ConnectException, is UnknownHostException -> {
                        getString(R.string.check_internet_connection)
                    }
                    else -> {
                        loadError.error.message ?: getString(R.string.error_unknown)
                    }
                }
                binding!!.adReference.clError.show()
                (binding!!.adReference.subtitleView as AppCompatTextView).text = message
                showError(message)
            } else if (states.source.refresh is LoadState.NotLoading && states.append.endOfPaginationReached && adsAdapter.itemCount < 1) {
                if (updateConnectionState()) {
                    binding!!.lNoData.show()
                    // The create-ad button appears only when a channel exists and its channelId is
                    // 0.
                    if (channel != null && channel!!.channelId == 0) {
                        binding!!.btnCreateAd.show()
                    } else {
                        binding!!.btnCreateAd.hide()
                    }
                }
            } else if (states.source.refresh is LoadState.NotLoading && adsAdapter.itemCount > 0 && updateConnectionState()) {
                binding!!.rvList.show()
            }
        }
    }
}
