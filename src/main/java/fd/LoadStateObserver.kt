/*
 * Maps paging load states onto the rejected-ads screen's views. For each emission, observe toggles
 * the loading view, the list and the error panel from the refresh state. On failure it also writes
 * error text and calls activity.showError. Views are reached by casting fields of activity.binding
 * to concrete binding types, so these casts must match the layout.
 */
package fd

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdReferenceBinding
import app.ui.binding.DetailsBinding
import co.melnoDex.app.ui.main.myAds.rejectedAds.RejectedAdsActivity
import `in`.converted.flyerz.R
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.ViewUtils

class LoadStateObserver (
    private val flow: Flow<CombinedLoadStates>,
    private val activity: RejectedAdsActivity,
) {
    /**
     * Runs for as long as the flow is collected, so it must be launched from a coroutine.
     * collectLatest drops handling of a state once a newer one arrives.
     */
    suspend fun observe() {
        flow.collectLatest { loadState ->
            val refresh = loadState.refresh
            val binding = activity.binding
            // While refreshing, only the loading view shows, and the list and error panel are
            // hidden. Any other state hides the loading view and leaves the list to the branches
            // below.
            if (refresh is LoadState.Loading) {
                (binding.secondaryView as DetailsBinding).primaryView.visibility = LinearLayout.VISIBLE
                (binding.listView as RecyclerView).visibility = RecyclerView.GONE
                (binding.tertiaryView as AdReferenceBinding).iconView.visibility = ConstraintLayout.GONE

            } else {
                (binding.secondaryView as DetailsBinding).primaryView.visibility = LinearLayout.GONE
            }

            if (refresh is LoadState.Error) {
                val error = refresh.error

                // Failures with no connection or an unresolved host get the check-connection
                // string. Other errors show their own message, or the unknown-error string when
                // the message is null.
                val errorMessage = when (error) {
                    is ConnectException, is UnknownHostException ->
                        activity.getString(R.string.check_internet_connection)
                    else -> error.message ?: activity.getString(R.string.error_unknown)
                }

                (binding.tertiaryView as AdReferenceBinding).iconView.visibility = ConstraintLayout.VISIBLE
                ((binding.tertiaryView as AdReferenceBinding).subtitleView as AppCompatTextView).text = errorMessage
                activity.showError(errorMessage)

            } else if (loadState.source.refresh is LoadState.NotLoading) {
                // Reached when refresh is not an error and the source's refresh has settled. The
                // list is shown and the error panel hidden in a new coroutine on the activity's
                // lifecycle scope.
                activity.lifecycleScope.launch {
                    ViewUtils.show(activity.binding.listView as RecyclerView)
                    ViewUtils.hide((activity.binding.tertiaryView as AdReferenceBinding).iconView as ConstraintLayout)
                }
            }
        }
    }
}
