/*
 * Consumes request states for the budget screen as a (ResultState) -> Unit, with kind choosing the
 * request. Kind 0 handles the user reload and sets the daily-ads flag. Any other kind handles the
 * coupon calculation and shows its result. Errors in both go to handleError with a lambda that
 * dismisses the progress.
 */
package app.budget

import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.UserResponse
import co.melnoDex.app.data.remote.coupon.CalculateResponse
import co.melnoDex.app.ui.createAd.facebook.ai.show.budget.BudgetActivity
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState

class ResponseHandler(
    private val activity: BudgetActivity, private val kind: Int
) : (ResultState) -> Unit {

    override fun invoke(resultState: ResultState) {
        handleResult(resultState)
    }

    private fun handleResult(resultState: ResultState) {
        when (kind) {
            0 -> {
                when (resultState) {
                    is SuccessState -> {
                        // The payload is cast out of the BaseResponse wrapper; a null response or
                        // null data leaves the daily-ads flag false.
                        val data = (resultState.data as BaseResponse<*>?)?.data as UserResponse?
                        activity.isFacebookDailyAds = data?.isFacebookDailyAdsEnabled ?: false
                        activity.updateDailyAdsState(activity.isFacebookDailyAds)
                    }

                    is ErrorState -> {
                        activity.handleError(resultState, true) {
                            activity.dismissProgress()
                        }
                    }

                    else -> {
                    }
                }
            }

            else -> {
                // Only this branch shows progress on LoadingState; kind 0 ignores loading and
                // other states.
                when (resultState) {
                    is SuccessState -> {
                        activity.dismissProgress()
                        val data = (resultState.data as BaseResponse<*>?)?.data as CalculateResponse?
                        // Keep the entered code with the calculated coupon
                        data?.code = activity.binding.lCoupon.etCoupon.text.toString().trim()
                        // A null result clears the stored coupon and is still passed to
                        // showCouponResult.
                        activity.coupon = data
                        activity.showCouponResult(data)
                    }

                    is ErrorState -> {
                        activity.handleError(resultState, true) {
                            activity.dismissProgress()
                        }
                    }

                    is LoadingState -> {
                        activity.showProgress()
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
