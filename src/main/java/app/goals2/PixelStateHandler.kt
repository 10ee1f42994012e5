/*
 * Turns ResultState updates into UI changes on EnterPixelActivity. Mode 0 follows the connect
 * request: progress while loading, then the request-sent sheet, or error handling. Any other mode
 * follows user data, where success shows the sheet only for a pixel status id of 0.
 */
package app.goals2

import app.actions.ActionRunnable
import app.common.actions.SwitchLambda
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState
import co.melnoDex.app.ui.conversionCampaigns.enterPixel.EnterPixelActivity

class PixelStateHandler(private val activity: EnterPixelActivity, private val mode: Int) : (ResultState) -> Unit {

    override fun invoke(state: ResultState) {
        when (mode) {
            0 -> handleConnectState(state)
            else -> handleUserDataState(state)
        }
    }

    private fun handleConnectState(state: ResultState) {
        // Errors go to handleError flagged as validation errors, with a SwitchLambda built from
        // the activity and the error state as the follow-up action.
        when (state) {
            is LoadingState -> activity.showProgress()
            is SuccessState -> {
                activity.dismissProgress()
                PixelRequestSentBottomSheet().show(activity.supportFragmentManager, "PixelRequestSentBottomSheet")
            }
            is ErrorState -> activity.handleError(state, isValidationError = true) { SwitchLambda(5, activity, state)() }
        }
    }

    private fun handleUserDataState(state: ResultState) {
        when (state) {
            is SuccessState -> {
                // Progress closes before the status check, so it goes away whether or not the
                // sheet appears. A null user, pixel or status makes the == 0 test false, and no
                // sheet is shown.
                activity.dismissProgress()
                // Only a pixel whose status id is 0 gets the "request sent" sheet
                if (activity.pixelViewModel.appState.getCurrentUser()?.facebookPixel?.status?.id == 0) {
                    PixelRequestSentBottomSheet().show(activity.supportFragmentManager, "PixelRequestSentBottomSheet")
                }
            }
            is LoadingState -> activity.dismissProgress()
            is ErrorState -> activity.handleError(state, isValidationError = true, ActionRunnable(activity, 22))
        }
    }
}
