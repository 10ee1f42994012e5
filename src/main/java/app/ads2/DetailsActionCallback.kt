/*
 * Runs one action against a DetailsActivity when invoked, with actionType fixed at construction
 * choosing which; instances serve as the callbacks of the rating sheet, the ad settings dialog and
 * the finish confirmation.
 */
package app.ads2

import co.melnoDex.app.ui.details.facebookdetails.DetailsActivity
import dorlano.DorlaNoConfirmDialog
import app.ui.dialog.SuccessDialog
import app.referral2.parseDateTime
import `in`.converted.flyerz.R

class DetailsActionCallback(
    private val activity: DetailsActivity,
    private val actionType: Int
) : () -> Unit {

    override fun invoke() { when (actionType) {

        // The thank-you dialog shows only when its string is not blank; the ad details are
        // refetched either way.
        0 -> {
            activity.getString(R.string.thank_you_for_sharing_your_experience_with_flyers)
                .takeIf { it.isNotBlank() }
                ?.let { message ->
                    SuccessDialog.newInstance(message, null)
                        .show(activity.supportFragmentManager, "SuccessMessageDialog")
                }
            // A null adId is sent as an empty string.
            activity.viewModel.fetchAdDetails(activity.adId ?: "")
        }

        1 -> {
        activity.viewModel.fetchAdDetails(activity.adId ?: "")
        }

        2 -> {
        activity.dorlaNo()
        }

        3 -> {
        activity.openEditAd()
        }

        4 -> {
            // activateAd is set before the request starts; that flag is the only difference from
            // action 6.
            activity.activateAd = false
            val viewModel = activity.viewModel
            viewModel.launchRequest(ToggleAdStatusRequest(viewModel, null), viewModel.toggleAdStatusResult)
        }

        5 -> {
            // An ad that started less than a day ago asks for confirmation before finishing
            val d=activity.adDetailsResponse?.ad?.startAt?.let { parseDateTime(it) } ?: 0L
            // 3600000 × 24 = 86,400,000 ms, one day; an ad started two hours ago gets the dialog,
            // whose confirm runs action 2 and finishes it.
            if (System.currentTimeMillis()-d<(3600000L*24)) {
                val dialog = DorlaNoConfirmDialog()
                dialog.onConfirm = DetailsActionCallback(activity, 2)
                dialog.show(activity.supportFragmentManager, "FinishAd1Dialog")
            }
            else activity.dorlaNo()
        }

        6 -> {
            activity.activateAd = true
            val viewModel = activity.viewModel
            viewModel.launchRequest(ToggleAdStatusRequest(viewModel, null), viewModel.toggleAdStatusResult)
        }

        else -> {
            // Any other action type just calls onDialogClosed on the activity.
            activity.onDialogClosed()
        }
    }}
}
