/*
 * Observes results for the ad rating sheet: mode 0 stores a chosen review id in the pending review
 * request, mode 1 handles the loading of rating reasons, and any other mode handles the review
 * submission result. invoke casts its argument according to the mode, so each callback must be
 * created with the mode that matches the data it observes. handleEvent then branches on the mode a
 * second time to pick the reason or submit handling.
 */
package app.tallano

import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.tallaNo.TallaNoTemplate

class ResultCallback(
    private val mode: Int,
    private val host: RateAdBottomSheet
) : (Any?) -> Unit {
    /**
     * While reasons load, no progress is shown, but a submission in flight shows progress. Errors
     * go to host.handleError along with a RatingSheetAction built for the matching case.
     */
    fun handleEvent(it: ResultState) {
        when (mode) {
            1 -> {
                when (it) {
                    is SuccessState -> {
                        host.dismissProgress()
                        // The payload is cast unchecked to reasons grouped under string keys, and
                        // it may be null.
                        host.ratingReasons =
                            (it.data as BaseResponse<Map<String, List<TallaNoTemplate>>?>).data
                    }

                    is LoadingState -> {
                    }

                    is ErrorState -> {
                        host.handleError(it, true, RatingSheetAction(0, host))
                    }
                }
            }

            else -> {
                when (it) {
                    is SuccessState -> {
                        host.dismissProgress()
                        // The sheet is dismissed before onSubmit runs, and onSubmit is skipped
                        // when no callback was set.
                        host.dismiss()
                        host.onSubmit?.invoke()
                    }

                    is LoadingState -> {
                        host.showProgress()
                    }

                    is ErrorState -> {
                        // Action 1 only hides the progress; a new submit waits for the user.
                        host.handleError(it, true, RatingSheetAction(1, host))
                    }
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // Any Number is accepted and narrowed by toInt, so a Double review id of 3.0
                // becomes 3.
                host.rateAdViewModel.reviewAdRequest.reviewId = (p1 as Number).toInt()
            }

            1 -> {
                handleEvent(p1 as ResultState)
            }

            else -> {
                handleEvent(p1 as ResultState)
            }
        }
    }
}
