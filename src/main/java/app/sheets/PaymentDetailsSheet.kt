/*
 * Shows the details of one wallet transaction in a dialog sheet. onCreateView inflates the layout,
 * looks up each required view by ID and wraps them in an AdRatingBinding that it also hands to the
 * base class. setupViews then fills that binding from the transaction field, and setStatus styles
 * the status label. The transaction must be set before setupViews runs. setupViews and setStatus
 * both dereference binding with !!, so they work only between onCreateView and onDestroyView.
 */
package app.sheets

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.referral2.formatDateTime
import app.referral2.formatIsoDateTime
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.AdRatingBinding

import co.melnoDex.app.data.remote.TransactionItem

import `in`.converted.flyerz.R

import androidx.core.content.ContextCompat

import ui.setBackgroundRes

// The sheet's names for the views of the shared binding (its layout 4).
private val AdRatingBinding.clCashbackExpiry get() = firstButton
private val AdRatingBinding.clCashbackValue get() = secondButton
/**
 * These casts are checked on each read, so a binding field holding another view type throws
 * ClassCastException when the property is used.
 */
private val AdRatingBinding.ivClose get() = headerImage as ImageView
private val AdRatingBinding.tvCashbackExpiryValue get() = reviewText as TextView
private val AdRatingBinding.tvCashbackValue get() = statusText as TextView
private val AdRatingBinding.tvDateValue get() = stepTwoText as TextView
private val AdRatingBinding.tvStatusValue get() = stepFourText as TextView
private val AdRatingBinding.tvTypeValue get() = stepFourLine as TextView

class PaymentDetailsSheet : BaseDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: AdRatingBinding? = null
    /**
     * Read only through safe calls, so a null transaction leaves "null" text instead of crashing.
     */
    var transaction: TransactionItem? = null

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the root is later cast to ConstraintLayout,
        // so the layout root must be one.
        val view = inflater.inflate(R.layout.sheet_payment_details, container, false)

        // Finds a view the layout must contain, or fails naming the missing ID
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireChild(id: Int): T {
            // The cast to T is unchecked, so a view of the wrong type fails at the caller's typed
            // variable, not here.
            val found: View? = ViewBindings.findChildViewById(view, id)
            return found as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )
        }

        // Each lookup throws on the first missing ID, so an incomplete layout fails at creation
        // rather than in setupViews.
        val clAdded: ConstraintLayout = requireChild(R.id.cl_added)
        val clCashbackExpiry: ConstraintLayout = requireChild(R.id.cl_cashback_expiry)
        val clCashbackValue: ConstraintLayout = requireChild(R.id.cl_cashback_value)
        val clDate: ConstraintLayout = requireChild(R.id.cl_date)
        val clStatus: ConstraintLayout = requireChild(R.id.cl_status)
        val clType: ConstraintLayout = requireChild(R.id.cl_type)
        val ivClose: ImageView = requireChild(R.id.iv_close)
        val tvAddedName: TextView = requireChild(R.id.tv_added_name)
        val tvAddedValue: TextView = requireChild(R.id.tv_added_value)
        val tvCashback: TextView = requireChild(R.id.tv_cashback)
        val tvCashbackExpiryName: TextView = requireChild(R.id.tv_cashback_expiry_name)
        val tvCashbackExpiryValue: TextView = requireChild(R.id.tv_cashback_expiry_value)
        val tvCashbackValue: TextView = requireChild(R.id.tv_cashback_value)
        val tvDateName: TextView = requireChild(R.id.tv_date_name)
        val tvDateValue: TextView = requireChild(R.id.tv_date_value)
        val tvStatusName: TextView = requireChild(R.id.tv_status_name)
        val tvStatusValue: TextView = requireChild(R.id.tv_status_value)
        val tvTitle: TextView = requireChild(R.id.tv_title)
        val tvTypeName: TextView = requireChild(R.id.tv_type_name)
        val tvTypeValue: TextView = requireChild(R.id.tv_type_value)

        // Arguments are positional, and the extension properties read fields by the binding's own
        // names, so reordering changes which view each sheet name refers to.
        binding = AdRatingBinding(
            view as ConstraintLayout,
            clAdded, clCashbackExpiry, clCashbackValue, clDate,
            clStatus, clType, ivClose, tvAddedName, tvAddedValue,
            tvCashback, tvCashbackExpiryName, tvCashbackExpiryValue, tvCashbackValue, tvDateName,
            tvDateValue, tvStatusName, tvStatusValue, tvTitle, tvTypeName,
            tvTypeValue
        )
        viewBinding = binding
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, setupViews or setStatus would fail on binding!!.
        binding = null
    }

    override fun setupViews() {
        binding!!.apply {
            // Templates print null as "null": amount 50 with symbol "$" reads "50 $", a missing
            // currency "50 null".
            subtitleView.text = "${transaction?.amount} ${transaction?.currency?.symbol}"
            tvDateValue.text = transaction?.createdAt?.formatDateTime()
            // Pending only when type id is "1" and paidAt is null; a type "1" payment with paidAt
            // set, or a type "3" one without it, gets the done colors and text.
            setStatus(
                if (transaction?.payment?.paidAt == null && transaction?.type?.id == "1") R.color.color_7 else R.color.color_36B37E,
                if (transaction?.payment?.paidAt == null && transaction?.type?.id == "1") R.color.color_30FF8D29 else R.color.color_F0FDFA,
                if (transaction?.payment?.paidAt == null && transaction?.type?.id == "1") getString(
                    R.string.pending_wallet
                ) else getString(
                    R.string.done_wallet
                )
            )
            // Only an explicit true shows the row; false and null both hide it.
            if (transaction?.payment?.cashbackIncluded == true) {
                clCashbackValue.visibility = View.VISIBLE
            } else {
                clCashbackValue.visibility = View.GONE
            }
            // Must follow the if so the expiry row takes the value row's final visibility and the
            // two always show or hide together.
            clCashbackExpiry.visibility = clCashbackValue.visibility
            tvCashbackValue.text = "${transaction?.payment?.cashbackAmount} ${transaction?.currency?.symbol}"
            tvCashbackExpiryValue.text = transaction?.payment?.expiredAt?.formatIsoDateTime()
            // Type "1" shows cashback when cashbackIncluded is true and recharge otherwise; "3"
            // shows coupon; any other ID, null included, shows the free credit label.
            tvTypeValue.text = when (transaction?.type?.id) {
                "1" -> if (transaction?.payment?.cashbackIncluded == true) getString(R.string.cashback) else getString(
                    R.string.type_recharge
                )

                "3" -> getString(R.string.coupon)
                else -> getString(R.string.free_credit_from_flyerz)
            }
            ivClose.setOnClickListener { dismiss() }
        }
    }

    override fun observeData() {
        // Observe If Needed
    }


    /**
     * Colors resolve through requireContext, so this also needs the fragment attached.
     */
    @SuppressLint("SetTextI18n")
    fun setStatus(
        @ColorRes color: Int, @ColorRes background: Int, status: String
    ) {
        binding!!.tvStatusValue.apply {
            text = status
            setTextColor(
                ContextCompat.getColor(requireContext(), color)
            )
            setBackgroundRes(
                background
            )
        }
    }

}
