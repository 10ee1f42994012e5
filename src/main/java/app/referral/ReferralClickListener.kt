/*
 * Handles clicks on the referral screen according to the action number given at construction.
 * Action 0 shares the user's referral link. Action 1 copies the displayed text to the clipboard.
 * Action 2 closes the activity. Any other value opens the change-code dialog.
 */
package app.referral

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import app.auth.UiCallback
import app.changecode.ChangeReferralCodeDialog
import app.referral2.shareReferralLink
import co.melnoDex.app.ui.main.settings.referral.ReferralActivity
import `in`.converted.flyerz.R

class ReferralClickListener(
    val activity: ReferralActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Assumes the activity's view model is a ReferralViewModel; with no user response
                // or no user, the click does nothing.
                val user = (activity.getViewModel() as ReferralViewModel).referralRepository.getUserResponse()?.user
                if (user != null) {
                    // Sharing is also skipped when the user has no invitation promo code.
                    user.invitationPromoCode?.let {
                        shareReferralLink(
                            it,
                            activity,
                            user,
                            activity.moneyProvider
                        )
                    }
                }
            }
            1 -> {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Throws if the binding is null; the same text serves as both the clip label and
                // its content.
                val text = activity.binding!!.tvAddExtraDuration.text
                val clip = ClipData.newPlainText(text, text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, activity.getString(R.string.copied), Toast.LENGTH_LONG).show()
            }
            2 -> activity.finish()
            else -> {
                val dialog = ChangeReferralCodeDialog()
                // The dialog reports a changed code back to this activity through a UiCallback.
                dialog.onCodeChanged = UiCallback(activity, 22)
                dialog.show(activity.supportFragmentManager, "ChangeReferralCodeDialog")
            }
        }
    }
}
