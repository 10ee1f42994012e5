package wi

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.ui.binding.AdReferenceBinding
import app.ui.binding.AdStatusBinding
import app.ui.binding.ReferralItemBinding
import app.ui.binding.RejectionBinding
import app.ui.dialog.RejectionReasonDialog
import co.melnoDex.app.data.remote.RejectionReason
import co.melnoDex.app.data.remote.User
import `in`.converted.flyerz.R
import cg.BudgetLimits

/**
 * Fills the blocks the Facebook and Snapchat details screens share.
 */
object AdDetailsViews {
    /**
     * The platform's own status wins over the admin status when it is not blank.
     */
    fun bindStatus(
        binding: AdStatusBinding,
        context: Context,
        adminStatus: String,
        platformStatus: String,
        platformName: String,
        statusId: String?
    ) {
        binding.tvPlatform.text = platformName
        binding.tvStatus.text = platformStatus.ifBlank { adminStatus }
        binding.ivStatus.isVisible = statusId != null
    }

    /** Shows the reference number; the copy icon puts it on the clipboard. */
    fun bindReferenceStatus(binding: AdReferenceBinding, context: Context, referenceNo: String?, statusId: String?) {
        binding.root.isVisible = !referenceNo.isNullOrBlank()
        (binding.titleView as TextView).text = referenceNo
        binding.iconView.setOnClickListener {
            val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            manager.setPrimaryClip(ClipData.newPlainText("referenceNo", referenceNo))
        }
    }

    /** Shown only for a rejected ad; its action opens the reasons and solution steps. */
    fun bindRejection(binding: RejectionBinding, fragmentManager: FragmentManager, rejection: RejectionReason?) {
        binding.root.isVisible = rejection != null
        binding.tvRejectionTitle.text = rejection?.title
        binding.tvFindSolutions.setOnClickListener {
            val dialog = RejectionReasonDialog()
            dialog.rejection = rejection
            dialog.show(fragmentManager, "RejectionReasonDialog")
        }
    }

    /** The user's invitation code and the reward for each referral, shown only when the user has a code. */
    fun bindReferral(binding: ReferralItemBinding, context: Context, user: User?, budgetLimits: BudgetLimits) {
        binding.root.isVisible = user?.invitationPromoCode != null
        binding.shareCodeView.text = user?.invitationPromoCode
        binding.messageView.text = context.getString(
            R.string.referral_owner_money, "${budgetLimits.referralReward()} ${user?.currency?.symbol}"
        )
    }
}
