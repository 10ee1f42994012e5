/*
 * Handles taps on the ad details screen, with clickAction fixed at construction choosing what a
 * tap does. Several actions open dialogs or sheets and hand them DetailsActionCallback instances,
 * so the follow-up work runs later through that class; others start activities, share a referral
 * link or refetch the ad.
 */
package app.ads2

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import co.melnoDex.app.ui.details.facebookdetails.DetailsActivity
import co.melnoDex.app.ui.details.facebookdetails.conversionDetails.ConversionDetailsActivity
import co.melnoDex.app.ui.details.facebookdetails.leadsForms.LeadsFormsActivity
import app.feedback.ComplaintSelectionSheet
import app.onboarding.goals.DispatchCallback
import app.tallano.RateAdBottomSheet
import app.ui.dialog.AdDetailsDialog as BudgetLimits
import app.referral2.shareReferralLink

class DetailsClickListener(
    private val activity: DetailsActivity,
    private val clickAction: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickAction) {

            0 -> {
                // Only an ad that has not been reviewed yet can be rated
                if (activity.adDetailsResponse?.ad?.isReviewed == false) {
                    // Comparing with false means a null response, ad or flag shows no sheet.
                    val sheet = RateAdBottomSheet()
                    sheet.reviewSource = activity.adDetailsResponse?.ad?.id.toString()
                    // After submission, action 0 shows the thank-you dialog and refetches the ad.
                    sheet.onSubmit = DetailsActionCallback(activity, 0)
                    sheet.show(activity.supportFragmentManager, "RateAdBottomSheet")
                }
            }

            1 -> {
                activity.finish()
            }

            2 -> {
                // The dialog's deactivate, edit, finish and activate hooks map to action types 4,
                // 3, 5 and 6; the finish hook may ask for confirmation first.
                val dialog = BudgetLimits()
                dialog.adDetailsResponse = activity.adDetailsResponse
                dialog.onDeactivate = DetailsActionCallback(activity, 4)
                dialog.onEdit = DetailsActionCallback(activity, 3)
                dialog.onFinish = DetailsActionCallback(activity, 5)
                dialog.onActivate = DetailsActionCallback(activity, 6)
                dialog.onGarteTiaClick = activity::repeatAd
                dialog.show(activity.supportFragmentManager, "DetailsSettingsDialog")
            }

            3 -> {
                ComplaintSelectionSheet.newInstance(activity.adId)
                    .show(activity.supportFragmentManager, "SuggestionComplaintSelectionSheet")
            }

            4 -> {
                activity.viewModel.fetchAdDetails(activity.adId ?: "")
            }

            5 -> {
                // The progress indicator is dismissed on the main thread after 2000 ms in every
                // case, including when there is no promo code and nothing is shared.
                activity.showProgress()
                activity.user?.invitationPromoCode?.let {
                    shareReferralLink(it, activity, activity.user, activity.budgetLimits.value)
                }
                Handler(Looper.getMainLooper()).postDelayed({ activity.dismissProgress() }, 2000L)
            }

            6 -> {
                val intent = Intent(activity, ConversionDetailsActivity::class.java)
                // The DispatchCallback receives the intent, built from the current ad details
                // response, before the activity starts.
                DispatchCallback(activity.adDetailsResponse, 27).invoke(intent)
                activity.startActivity(intent, null)
            }

            7 -> {
                val intent = Intent(activity, LeadsFormsActivity::class.java)
                intent.putExtra("ad_id", activity.adDetailsResponse?.ad?.id)
                activity.startActivity(intent)
            }

            else -> {
                // Any other click action opens the ad editor.
                activity.openEditAd()
            }
        }
    }
}
