/*
 * Runs one follow-up action on the details activity, chosen by the integer type fixed at
 * construction. DetailsClickListener builds instances with types 0, 3, 4 and 5 and hands them to
 * dialogs and sheets as their callbacks.
 */
package app.ads

import app.phone.ConfirmDialogFragment
import app.referral2.parseDateTime
import app.ui.dialog.SuccessDialog
import co.melnoDex.app.ui.details.snapchatdetails.SnapchatDetailsActivity
import `in`.converted.flyerz.R

class DetailsCallback(
    private val activity: SnapchatDetailsActivity,
    private val type: Int
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                val message =
                    activity.getString(R.string.thank_you_for_sharing_your_experience_with_flyers)
                if (!message.isNullOrBlank()) {
                    SuccessDialog.newInstance(message, null).show(
                        activity.supportFragmentManager,
                        "SuccessMessageDialog"
                    )
                }
                // After the optional thank-you dialog, the details are reloaded just as type 1
                // does. A null adId is sent as an empty string.
                activity.viewModel.loadSnapchatAdDetails(activity.adId ?: "")
            }

            1 -> activity.viewModel.loadSnapchatAdDetails(activity.adId ?: "")
            2 -> activity.showDorlaNoDialog()
            3 -> {
                // No action for this callback
            }

            4 -> {
                val createdTime = activity.adDetails?.snapchatAd?.startAt
                // If startAt is missing, the time falls back to 0L. The elapsed time is then the
                // whole epoch offset, so the one-day test fails and no confirmation dialog is
                // shown.
                val millis = createdTime?.let { parseDateTime(it) } ?: 0L
                // The limit is 86,400,000 ms. An ad started 2 hours ago (7,200,000 ms) passes and
                // is asked to confirm first.
                val isWithinOneDay =
                    System.currentTimeMillis() - millis < 24 * 60 * 60 * 1000

                if (isWithinOneDay) {
                    ConfirmDialogFragment().apply {
                        onConfirm = { this@DetailsCallback.activity.showDorlaNoDialog() }
                    }.show(activity.supportFragmentManager, "FinishAd1Dialog")
                } else {
                    activity.showDorlaNoDialog()
                }
            }

            5 -> {
                val viewModel = activity.viewModel
                // Type 5 requests fresh user data, and launchRequest delivers the result into
                // userDataState.
                viewModel.launchRequest(
                    { viewModel.repository.apiCalls.getUserData() },
                    viewModel.userDataState
                )
            }

            else -> {
                // Any type not listed above only dismisses the progress indicator.
                activity.dismissProgress()
            }
        }
    }
}
