/*
 * Handles clicks on AdCreatedActivity. The action index picks a branch, which runs on the activity
 * through with. Indices 0, 1 and 2 all open MainActivity, and 3 submits a review through the view
 * model. Any other value shares a referral link while a progress indicator shows.
 */
package app.selvevan

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.referral2.shareReferralLink
import co.melnoDex.app.data.remote.User
import co.melnoDex.app.ui.createAd.facebook.adCreated.AdCreatedActivity
import co.melnoDex.app.ui.createAd.facebook.adCreated.firstChild
import co.melnoDex.app.ui.createAd.facebook.adCreated.ratingBar
import co.melnoDex.app.ui.main.MainActivity
import `in`.converted.flyerz.R

// Click handlers of AdCreatedActivity, selected by the action index.
class AdCreatedClickListener(
    val activity: AdCreatedActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                with(activity /* co.melnoDex.app.ui.createAd.facebook.adCreated.AdCreatedActivity */) {
                    MainActivity.Companion.start(this)
                }
                return
            }
            1 -> {
                with(activity /* co.melnoDex.app.ui.createAd.facebook.adCreated.AdCreatedActivity */) {
                    MainActivity.Companion.start(this)
                }
                return
            }
            2 -> {
                with(activity /* co.melnoDex.app.ui.createAd.facebook.adCreated.AdCreatedActivity */) {
                    MainActivity.Companion.start(this)
                }
                return
            }
            3 -> {
                with(activity /* co.melnoDex.app.ui.createAd.facebook.adCreated.AdCreatedActivity */) {
                    // A rating of 0 means no star is set, so the user gets the please_rate error
                    // and no request is sent.
                    if (binding.firstChild.ratingBar.rating != 0.0f) {
                        getViewModel().addReview(
                            (binding.firstChild.containerLayout as EditText).text?.trim().toString(),
                            binding.firstChild.ratingBar.rating.toInt(),
                        )
                    } else {
                        showError(getString(R.string.please_rate))
                    }
                }
                return
            }
            else -> {
                with(activity /* co.melnoDex.app.ui.createAd.facebook.adCreated.AdCreatedActivity */) {
                    val user: User? =
                        getViewModel().userResponse.value?.user
                    // Progress shows before the share. When the user or promo code is null,
                    // nothing is shared, yet the indicator stays up for the full delay.
                    showProgress()
                    if (user != null) {
                        user.invitationPromoCode?.let { invitationPromoCode ->
                            shareReferralLink(
                                referrerName = invitationPromoCode,
                                context = activity,
                                user = user,
                                limitsHelper = appConfig,
                            )
                        }
                    }
                    // Dismissal runs on a fixed 2000 ms timer on the main looper, not when
                    // shareReferralLink returns.
                    Handler(Looper.getMainLooper()).postDelayed(
                        { dismissProgress() },
                        2000,
                    )
                }
                return
            }
        }
    }
}
