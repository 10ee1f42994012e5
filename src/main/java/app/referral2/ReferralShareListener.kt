package app.referral2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.y3_2
import limits.BudgetLimits
import com.appsflyer.CreateOneLinkHttpTask
import `in`.converted.flyerz.R
import p3.v0_2

internal class ReferralShareListener(
    private val context: Context,
    private val limitsHelper: BudgetLimits,
    private val referrerName: String?
) : CreateOneLinkHttpTask.ResponseListener {
    /**
     * Runs only after the invite link is generated, then opens the system chooser with a
     * plain-text share.
     */
    override fun onResponse(link: String) {
        val shareBuilder = y3_2(context, 1)
        val intent = shareBuilder.b as Intent
        with(intent) {
            type = "text/plain"
            shareBuilder.c = context.getString(R.string.refer_friend)
            // The reward amount fills two placeholders, with the referrer name between them and
            // the link last.
            putExtra(
                Intent.EXTRA_TEXT, context.getString(
                    R.string.share_referral,
                    limitsHelper.referralReward().toString(),
                    referrerName,
                    limitsHelper.referralReward().toString(),
                    link
                )
            )
        }
        // Each non-null recipient list is paired with its extra key and its builder field is then
        // set to null.
        with(shareBuilder) {
            val list = d as ArrayList<String?>?
            if (list != null) {
                k(list, "android.intent.extra.EMAIL")
                d = null
            }
            val list2 = e as ArrayList<String?>?
            if (list2 != null) {
                k(list2, "android.intent.extra.CC")
                e = null
            }
            val list3 = f as ArrayList<String?>?
            if (list3 != null) {
                k(list3, "android.intent.extra.BCC")
                f = null
            }
            val uriList = g as ArrayList<Uri>?
            if (uriList != null && uriList.size > 1) {
                intent.action = "android.intent.action.SEND_MULTIPLE"
                intent.putParcelableArrayListExtra(
                    "android.intent.extra.STREAM",
                    uriList
                )
                v0_2.b(intent, uriList)
            } else {
                intent.action = "android.intent.action.SEND"
                if (uriList.isNullOrEmpty()) {
                    // With no URIs, any leftover stream extra is removed so the text goes out with
                    // no attachment.
                    intent.removeExtra("android.intent.extra.STREAM")
                    v0_2.c(intent)
                } else {
                    // A single URI is put as one Parcelable, not as a list.
                    intent.putExtra("android.intent.extra.STREAM", uriList[0])
                    v0_2.b(intent, uriList)
                }
            }
        }
        (shareBuilder.a as Context).startActivity(
            Intent.createChooser(
                intent,
                shareBuilder.c as CharSequence?
            )
        )
    }

    override fun onResponseError(error: String) {
        // Nothing is shared when the link cannot be generated
    }
}
