/*
 * Switches the interests sheet between its loading, error, empty and list views, based on the
 * adapter's combined load states. While a refresh is in progress, only the spinner shows. A
 * refresh error shows the error layout with a message and also calls showError. A finished load
 * with no items shows the no-data layout, and one with items shows the list.
 */
package app.interests2

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import android.widget.TextView
import `in`.converted.flyerz.R
import ui.hide
import ui.show
import java.net.ConnectException
import java.net.UnknownHostException

class LoadStateCollector(private val sheet: InterestsDialogFragment) {
    suspend operator fun invoke(t: CombinedLoadStates) {
        val binding = sheet.binding

        if (t.refresh is LoadState.Loading) {
            binding!!.loadingView.root.show()
            binding.lNoData.clNoData.hide()
            binding.rvInterests.hide()
            binding.lError.root.hide()
        } else {
            binding!!.loadingView.root.hide()
        }

        if (t.refresh is LoadState.Error) {
            val errorState = t.refresh as LoadState.Error
            val errorMessage = when {
                // Connection and unknown-host failures use the check-internet string. Other errors
                // use their own message, or the unknown-error string when that message is null.
                errorState.error is ConnectException || errorState.error is UnknownHostException -> sheet.getString(
                    R.string.check_internet_connection
                )
                else -> errorState.error.message ?: sheet.getString(R.string.error_unknown)
            }
            binding.lError.root.show()
            (binding.lError.subtitleView as TextView).text = errorMessage
            sheet.showError(errorMessage)
        } else if (t.source.refresh is LoadState.NotLoading && t.append.endOfPaginationReached && sheet.adapterFactory.itemCount < 1) {
            if (sheet.adapterFactory.itemCount == 0) {
                binding.lNoData.clNoData.show()
            }
        } else if (t.source.refresh is LoadState.NotLoading && sheet.adapterFactory.itemCount > 0) {
            binding.lNoData.clNoData.hide()
            binding.rvInterests.show()
            binding.lError.root.hide()
        }
    }
}
