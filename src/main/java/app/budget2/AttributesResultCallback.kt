/*
 * Receives results for the campaign attributes screen as a one-argument function and acts on the
 * code it was built with. Codes 0 and 1 take picker selections: they store the selection on the
 * activity, show its name and revalidate. Every other code treats the argument as a ResultState
 * and passes it to handleResult. There, code 2 shows progress while loading and runs the stored
 * switchLambda on success, while the other codes dismiss progress and may show the pixel request
 * sheet.
 */
package app.budget2

import co.melnoDex.app.data.remote.CallToActions
import co.melnoDex.app.data.remote.OptimizationEvents
import co.melnoDex.app.ui.conversionCampaigns.conversionCampaignAttributes.CampaignAttributesActivity
import app.common.actions.SwitchLambda
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState

class AttributesResultCallback(
    val activity: CampaignAttributesActivity, val action: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
         when (action) {
            0 -> {
                // The cast throws if the picker delivers anything other than an
                // OptimizationEvents.
                with(activity) {
                    (result as OptimizationEvents).also {
                        optimizationEvents = it
                        binding.etEvent.setText(it.name)
                        validateEvent()
                    }
                }
            }
             1 -> {
                 // The cast throws unless the picker delivers a CallToActions.
                 with(activity) {
                     (result as CallToActions).also {
                         callToActions = it
                         binding.etCallToActions.setText(it.name)
                         validateLink()
                     }
                 }
             }
             else -> {
                 // A null result passes this cast but matches no branch in handleResult, so it is
                 // ignored.
                 handleResult(result as ResultState?)
             }
        }
    }

    fun handleResult(result: ResultState?) {
        with(activity) {
            when (action) {
                2 -> {
                    when (result) {
                        is LoadingState -> showProgress()
                        is SuccessState -> {
                            dismissProgress()
                            // On success, action 2 runs the follow-up the change-pixel dialog stored.
                            switchLambda?.invoke()
                        }
                        is ErrorState -> handleError(result, true) {
                            // The error goes to the change-pixel dialog's field.
                            SwitchLambda(3, activity, result)()
                        }
                    }
                }
                else -> {
                    // Unlike code 2, a loading state here dismisses progress instead of showing
                    // it.
                    when (result) {
                        is SuccessState -> {
                            dismissProgress()
                            // Status id 0 or no status at all means the pixel request still has to be sent
                            if (viewModel.repository.getUser()?.facebookPixel?.status?.id == 0 || viewModel.repository.getUser()?.facebookPixel?.status == null) {
                                CampaignAttributesActivity.showPixelRequestSentSheet(this)
                            }
                        }
                        is LoadingState -> dismissProgress()
                        is ErrorState -> {
                            // Both branches send errors through handleError with the same
                            // SwitchLambda code 3.
                            handleError(result, true) {
                                // Progress is dismissed; an open change-pixel dialog gets the error.
                                SwitchLambda(3, activity, result)()
                            }
                        }
                    }
                }
            }
        }
    }
}
