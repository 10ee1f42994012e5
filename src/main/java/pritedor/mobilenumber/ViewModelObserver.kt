package pritedor.mobilenumber

import app.feedback.ComplaintSuggestionTextSheet
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState

/**
 * Follows the feedback sent from the text sheet: progress while it is sent, the sheet closes once
 * it is accepted and the error message shows otherwise.
 */
class ViewModelObserver(private val sheet: ComplaintSuggestionTextSheet, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (val state = value as ResultState) {
            is LoadingState -> sheet.showProgress()
            is SuccessState -> {
                sheet.dismissProgress()
                sheet.dismiss()
            }
            is ErrorState -> {
                sheet.dismissProgress()
                sheet.showError(state.message)
            }
        }
    }
}
