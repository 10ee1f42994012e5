/*
 * Updates the cities sheet's loading, error and list views from each combined paging load state.
 * While a refresh is in progress, the spinner shows and both the list and the error layout are
 * hidden; otherwise the spinner is hidden. A refresh error shows its message in the error layout
 * and through the sheet's showError. A completed refresh that has items shows the list.
 */
package app.ui.cities

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import ui.hide
import ui.show
import `in`.converted.flyerz.R
import java.net.ConnectException
import java.net.UnknownHostException

internal class CitiesLoadStateHandler(
    private val sheet: CitiesBottomSheet
) {
    internal suspend fun handleState(state: CombinedLoadStates) {
        with(sheet.binding!!) {
            val hiddenView: View
            if (state.refresh is LoadState.Loading) {
                loadingView.root.show()
                rvCities.hide()
                hiddenView = lError.clError
            } else {
                hiddenView = loadingView.root
            }
            hiddenView.hide()

            val refresh = state.refresh
            if (refresh is LoadState.Error) {
                val e = refresh.error
                // Connection failures, such as an UnknownHostException when the host cannot be
                // resolved, get the connectivity message. Other errors use their own message, or
                // the generic one when that is null.
                val errorMessage = if (e is ConnectException || e is UnknownHostException) {
                    sheet.getString(R.string.check_internet_connection)
                } else {
                    e.message ?: sheet.getString(R.string.error_unknown)
                }

                lError.clError.show()
                lError.tvErrorMessage.text = errorMessage

                sheet.showError(errorMessage)
            } else {
                val source = state.source
                // If the source finished with no items and no more pages, the views are left as
                // they are.
                if (source.refresh is LoadState.NotLoading && state.append.endOfPaginationReached && sheet.adapter.itemCount < 1) {
                    return
                }

                if (source.refresh is LoadState.NotLoading && sheet.adapter.itemCount > 0) {
                    rvCities.show()
                    lError.clError.hide()
                }
            }
        }
    }
}
