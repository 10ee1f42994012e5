/*
 * Receives the generated referral link and opens the system share chooser. The shared plain-text
 * message embeds the referrer amount, the referrer name and the link.
 */
package app.referral2

import android.content.Context
import androidx.core.app.ShareCompat
import cg.BudgetLimits
import com.appsflyer.share.LinkGenerator
import `in`.converted.flyerz.R

internal class ReferralShareListener(
    private val context: Context,
    private val limitsHelper: BudgetLimits,
    private val referrerName: String?
) : LinkGenerator.ResponseListener {
    override fun onResponse(link: String) {
        val shareBuilder = ShareCompat.IntentBuilder(context)
        shareBuilder.setType("text/plain")
        shareBuilder.setChooserTitle(context.getString(R.string.refer_friend))
        // The amount fills two format arguments, so the first and third placeholders get the same
        // value.
        shareBuilder.setText(
            context.getString(
                R.string.share_referral,
                limitsHelper.referrerAmount.toString(),
                referrerName,
                limitsHelper.referrerAmount.toString(),
                link
            )
        )
        // The chooser is launched from the context given at construction.
        shareBuilder.startChooser()
    }

    override fun onResponseError(error: String) {
        // Nothing is shared when the link cannot be generated
    }
}
