package app.observers

import app.settings.WaitingListNotificationSheet
import app.ui.base.BaseDialogFragment
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState

/**
 * The waiting-list requests of the sheets: kind 3 the add-to-waiting-list sheet, kind 4 the conversion sheet. On
 * success the sheet closes and the waiting-list notice opens.
 */
class StateObserver(private val sheet: BaseDialogFragment, private val kind: Int) : (ResultState) -> Unit {
    override fun invoke(state: ResultState) {
        when (state) {
            is LoadingState -> sheet.showProgress()
            is SuccessState -> {
                sheet.dismissProgress()
                WaitingListNotificationSheet().show(sheet.parentFragmentManager, "WaitingListNotificationSheet")
                sheet.dismiss()
            }
            is ErrorState -> sheet.handleError(state, true) { sheet.dismissProgress() }
        }
    }
}
