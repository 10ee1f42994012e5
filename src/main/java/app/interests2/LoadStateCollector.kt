package app.interests2

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import `in`.converted.flyerz.R
import ui.hide
import ui.show
import java.net.ConnectException
import java.net.UnknownHostException

class LoadStateCollector(private val sheet: InterestsDialogFragment) {
    suspend operator fun invoke(t: CombinedLoadStates) {
        val binding = sheet.binding

        // While a refresh runs, the empty, list and error views are hidden so only the spinner
        // shows.
        if (t.refresh is LoadState.Loading) {
            binding!!.loading.root.show()
            binding.noData.clNoData.hide()
            binding.rvInterests.hide()
            binding.error.clError.hide()
        } else {
            binding!!.loading.root.hide()
        }

        if (t.refresh is LoadState.Error) {
            val errorState = t.refresh as LoadState.Error
            val errorMessage = when {
                // Network failures get a fixed connectivity message. Other errors use their own
                // message, or a generic one when it is null.
                errorState.error is ConnectException || errorState.error is UnknownHostException -> sheet.getString(
                    R.string.check_internet_connection
                )
                else -> errorState.error.message ?: sheet.getString(R.string.error_unknown)
            }
            binding.error.clError.show()
            binding.error.errorText.text = errorMessage
            sheet.showError(errorMessage)
        } else if (t.source.refresh is LoadState.NotLoading && t.append.endOfPaginationReached && sheet.getAdapterFactory().itemCount < 1) {
            if (sheet.getAdapterFactory().itemCount == 0) {
                binding.noData.clNoData.show()
            }
        } else if (t.source.refresh is LoadState.NotLoading && sheet.getAdapterFactory().itemCount > 0) {
            binding.noData.clNoData.hide()
            binding.rvInterests.show()
            binding.error.clError.hide()
        }
    }
}
