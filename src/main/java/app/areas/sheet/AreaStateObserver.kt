/*
 * Collects the sheet adapter's paging load states and switches the fragment's loading, error,
 * empty and list views to match. collectLatest drops the handling of a state once a newer one
 * arrives. Every branch reads the binding with !!, so collection must stop before the binding is
 * cleared.
 */
package app.areas.sheet

import android.view.View
import android.widget.TextView
import androidx.paging.LoadState
import `in`.converted.flyerz.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ui.ViewUtils
import java.net.ConnectException
import java.net.UnknownHostException

class AreaStateObserver(val owner: AreasSheetFragment) {
    suspend fun CoroutineScope.observe() {
        owner.getAdapter().loadStateFlow
            .collectLatest { loadState ->
                val toHide: View
                // While a refresh is in progress, only the spinner is shown, and the error view is
                // hidden below. In every other state, only the spinner is hidden.
                if (loadState.refresh is LoadState.Loading) {
                    ViewUtils.show(owner.binding!!.loadingView.root)
                    ViewUtils.hide(owner.binding!!.lNoData.clNoData)
                    ViewUtils.hide(owner.binding!!.rvAreas)
                    toHide = owner.binding!!.lError.root
                } else {
                    toHide = owner.binding!!.loadingView.root
                }
                ViewUtils.hide(toHide)
                val refresh = loadState.refresh
                if (refresh is LoadState.Error) {
                    val cause = refresh.error
                    // Connection and unknown-host failures get the check-connection text. Any
                    // other error shows its message, or the generic text when the message is null.
                    val reason = when (cause) {
                        is ConnectException, is UnknownHostException -> {
                            owner.getString(R.string.check_internet_connection)
                        }

                        else -> cause.message ?: owner.getString(R.string.error_unknown)
                    }
                    ViewUtils.show(owner.binding!!.lError.root)
                    (owner.binding!!.lError.subtitleView as TextView).text = reason
                    // The same reason is written into the error view and also passed to showError.
                    owner.showError(reason)
                } else if (loadState.source.refresh is LoadState.NotLoading
                    && loadState.append.endOfPaginationReached && owner.getAdapter().itemCount < 1
                ) {
                    if (owner.getAdapter().itemCount == 0) ViewUtils.show(owner.binding!!.lNoData.clNoData)
                } else if (loadState.source.refresh is LoadState.NotLoading && owner.getAdapter().itemCount > 0) {
                    ViewUtils.hide(owner.binding!!.lNoData.clNoData)
                    ViewUtils.show(owner.binding!!.rvAreas)
                    ViewUtils.hide(owner.binding!!.lError.root)
                }
            }
    }
}
