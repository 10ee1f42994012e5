/*
 * Handles clicks on the details screen, with the action picked by the integer type given at
 * construction. The actions are closing, opening settings, reloading, sharing the referral code,
 * opening the complaint sheet, or rating the ad. The settings dialog and the rating sheet receive
 * DetailsCallback instances, and the callback type decides what runs when their buttons fire.
 */
package app.ads

import android.os.Handler
import android.os.Looper
import android.view.View
import app.tallano.RateAdBottomSheet
import app.feedback.ComplaintSelectionSheet
import app.referral2.shareReferralLink
import app.snapchat.settings.SnapchatSettingsDialog
import co.melnoDex.app.ui.details.snapchatdetails.SnapchatDetailsActivity

class DetailsClickListener(
    private val activity: SnapchatDetailsActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> activity.finish()
            1 -> {
                val adDetails = activity.adDetails
                val dialog = SnapchatSettingsDialog().apply {
                    this.adDetails = adDetails
                    // Show-ad uses type 3, which does nothing. End-ad uses type 4, which may ask
                    // for confirmation within a day of the start. The third button uses type 5,
                    // which reloads user data.
                    onShowAdClick = DetailsCallback(this@DetailsClickListener.activity, 3)
                    onEndAdClick = DetailsCallback(this@DetailsClickListener.activity, 4)
                    onGarteTiaClick = DetailsCallback(this@DetailsClickListener.activity, 5)
                }
                dialog.show(activity.supportFragmentManager, "DetailsSettingsDialog")
            }
            2 -> {
                activity.viewModel.loadSnapchatAdDetails(activity.adId ?: "")
            }
            3 -> {
                // Progress is shown before sharing and hidden after a fixed 2000 ms. Sharing is
                // skipped silently when the user or their invitation promo code is null, but the
                // progress still closes on the timer.
                activity.showProgress()
                activity.user?.let { user ->
                    user.invitationPromoCode?.let {
                        shareReferralLink(
                            it,
                            activity,
                            activity.user,
                            activity.budgetLimits.value
                        )
                    }
                }
                Handler(Looper.getMainLooper()).postDelayed({ activity.dismissProgress() }, 2000)
            }

            4 -> {
                val bottomSheet = ComplaintSelectionSheet.newInstance(
                    adId = activity.adId,
                )

                bottomSheet.show(activity.supportFragmentManager, "SuggestionComplaintSelectionSheet")
            }

            else -> {
                // The rating sheet opens only when isReviewed is explicitly false. Null, true or
                // missing ad details leave the click with no effect.
                activity.adDetails?.snapchatAd?.let { ad ->
                    if (ad.isReviewed != null && !ad.isReviewed!!) {
                        val reviewResourceId = activity.adDetails?.snapchatAd?.id.toString()
                        (RateAdBottomSheet()
                            .apply {
                                reviewSource = reviewResourceId
                                // Once the rating is submitted, the type 0 callback shows the
                                // thank-you dialog and reloads the details.
                                onSubmit = DetailsCallback(this@DetailsClickListener.activity, 0)
                            }).show(
                            activity.supportFragmentManager,
                            "RateAdBottomSheet"
                        )
                    }
                }
            }
        }
    }

}
