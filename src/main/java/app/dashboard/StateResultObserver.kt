/*
 * Observes results for HomeFragment and reacts by the action code fixed at construction. Codes 0,
 * 1, 2, 4 and 5 carry a ResultState and go to handleState, which branches on the same code; code 3
 * carries the Boolean from the redeem-coupon dialog, and any other code carries a tapped
 * TrialAdStep. Error states go to the fragment's handleError with an ActionCallback, which
 * dismisses progress when it runs. Code 4 also builds a second observer with code 3, so the coupon
 * dialog reports back here.
 */
package app.dashboard

import androidx.core.view.isVisible
import app.coupon.RedeemCouponDialogFragment
import co.melnoDex.app.data.local.entities.TrialAdStep
import co.melnoDex.app.data.remote.Announcement
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.Faq
import co.melnoDex.app.data.remote.UserResponse
import co.melnoDex.app.data.remote.coupon.CouponData
import co.melnoDex.app.ui.adCreationOnboarding.AdOnboardingActivity
import co.melnoDex.app.ui.main.settings.faqs.faqAnswer.FaqsAnswerActivity
import `in`.converted.flyerz.R
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState
import widgets.CoroutineLauncher

class StateResultObserver(private val fragment: HomeFragment, private val action: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (action) {
            0 -> handleState(result as ResultState?)
            1 -> handleState(result as ResultState?)
            2 -> handleState(result as ResultState?)
            4 -> handleState(result as ResultState?)
            5 -> handleState(result as ResultState?)
            3->{
                // Result of the redeem-coupon dialog: whether the code was copied
                val copied = result as Boolean
                if (copied) {
                    val message = fragment.getString(R.string.the_discount_code_was_copied_successfully)
                    CoroutineLauncher.showSnackbar(fragment.requireActivity(), message, R.color.color_F0FDFA, R.raw.la_success_colorful)
                }
                // Clears the coupon dialog state in the view model whether or not the code was
                // copied.
                fragment.viewModel.onCouponDialogResult()
            }
            else -> {
                // Any code outside 0 to 5 receives a TrialAdStep; step ids other than 1, 2 and 3
                // do nothing.
                val item = result as TrialAdStep
                when(item.id){
                    1 -> AdOnboardingActivity.start(fragment.activity, true)
                    2 -> fragment.onRetryClick?.invoke()
                    3 -> fragment.onShowMoreClick?.invoke()
                }
            }
        }
    }

    /**
     * Branches again on action so each ResultState source gets its own handling; states not listed
     * in a branch are ignored.
     */
    private fun handleState(result: ResultState?) {
        when (action) {
            0 -> {
                when (result) {
                    is SuccessState -> {
                        val response = result.data as BaseResponse<Announcement>
                        // The panel shows only for a non-blank announcement: null or only spaces
                        // hide it, while the text is still set.
                        fragment.binding!!.rlAnnouncement.isVisible = !(response.data?.announcement.isNullOrBlank())
                        fragment.binding!!.tvAnnouncement.text =response.data?.announcement
                    }
                }
            }

            1 -> {
                when (result) {
                    is LoadingState -> {
                        fragment.showProgress()
                    }
                    is SuccessState -> {
                        fragment.dismissProgress()
                        // Only the first FAQ is opened; an empty or null list just dismisses
                        // progress.
                        val response = result.data as BaseResponse<List<Faq>>?
                        response?.data?.firstOrNull()?.let {
                            FaqsAnswerActivity.start(fragment.activity, it)
                        }
                    }
                    is ErrorState -> {
                        // ActionCallback with code 0 only dismisses progress when run.
                        fragment.handleError(result, ActionCallback(fragment, 0))
                    }
                }
            }

            2 -> {
                when(result) {
                    is SuccessState -> {
                        val response = result.data as BaseResponse<UserResponse>?
                        response?.data?.let {
                            // Runs only when the user payload is non-null; the trial steps are
                            // rebuilt from the view model's current state.
                            fragment.updateFlyerzStudioVisibility()
                            fragment.updateSteps(fragment.viewModel.buildTrialAdSteps())
                        }
                    }
                }
            }
            4 -> {
                when (result) {
                    is SuccessState -> {
                        fragment.dismissProgress()
                        val data = (result.data as BaseResponse<CouponData>).data
                        val currency = fragment.viewModel.userState.value?.user?.currency?.symbol ?: ""
                        data?.let {
                            RedeemCouponDialogFragment(it, currency, StateResultObserver(fragment, 3))
                                .show(
                                    fragment.requireActivity().supportFragmentManager,
                                    ""
                                )
                        }
                        // Runs even when the coupon data is null; the error path reaches the same
                        // request through ActionCallback code 1.
                        fragment.requestNotificationPermission()
                    }
                    is ErrorState -> {
                        fragment.handleError(result, ActionCallback(fragment, 1))
                    }
                }
            }
            else -> {
                // Code 5 lands here: success only dismisses progress, and errors get an
                // ActionCallback that just dismisses progress.
                when (result) {
                    is SuccessState -> {
                        fragment.dismissProgress()
                    }
                    is ErrorState -> {
                        fragment.handleError(result, ActionCallback(fragment, 2))
                    }
                }
            }
        }
    }
}
