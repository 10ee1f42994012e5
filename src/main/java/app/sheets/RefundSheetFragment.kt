/*
 * Shows the refund details of one TransactionItem in a dialog sheet. onCreateView inflates
 * sheet_refund and checks that each required child view exists. It wraps them in a SummaryBinding
 * and stores that binding both here and in the base class's viewBinding. setupViews then reads the
 * transaction field and fills in the reference number, the dates, the amount, a coloured status
 * caption and the receipt image. The binding is cleared in onDestroyView, so binding can only be
 * read between view creation and view destruction.
 */
package app.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.SummaryBinding
import app.referral2.formatDateTime

import co.melnoDex.app.data.remote.TransactionItem

import `in`.converted.flyerz.R

import ui.ViewUtils

class RefundSheetFragment : BaseDialogFragment() {
    
    /**
     * Backing field for binding; it is non-null only while the view exists.
     */
    private var _binding: SummaryBinding? = null
    /**
     * The !! makes any read before onCreateView or after onDestroyView throw a
     * NullPointerException.
     */
    val binding get() = _binding!!
    
    /**
     * Set by the caller before the views are set up. Every read in setupViews is null-safe, so a
     * null transaction leaves the texts empty instead of crashing.
     */
    var transaction: TransactionItem? = null
    
    override fun getViewModel(): BaseViewModel? = null
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with attachToRoot false, so the dialog machinery attaches it rather
        // than the container.
        val view = inflater.inflate(R.layout.sheet_refund, container, false)
        // Every required view is looked up in turn; the first missing one ends the binding
        var missingId = R.id.cl_date
        // The labeled do-while(false) runs once: any break@bind jumps past the success return to
        // the throw below. missingId is updated just before each lookup, so the message names the
        // first absent view. For example, if cl_status is missing, missingId already holds
        // R.id.cl_status when the break happens.
        bind@ do {
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_date) ?: break@bind
            missingId = R.id.cl_number
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_number) ?: break@bind
            missingId = R.id.cl_refund_date
            val clRefundDate = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_refund_date) ?: break@bind
            missingId = R.id.cl_status
            val clStatus = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_status) ?: break@bind
            missingId = R.id.cl_type
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_type) ?: break@bind
            missingId = R.id.cl_value
            val clValue = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_value) ?: break@bind
            missingId = R.id.cl_wallet_number
            val clWalletNumber = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_wallet_number) ?: break@bind
            missingId = R.id.iv_close
            val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close) ?: break@bind
            missingId = R.id.iv_receipt
            val ivReceipt = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_receipt) ?: break@bind
            missingId = R.id.tv_date_name
            val tvDateName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_date_name) ?: break@bind
            missingId = R.id.tv_date_value
            val tvDateValue = ViewBindings.findChildViewById<TextView>(view, R.id.tv_date_value) ?: break@bind
            missingId = R.id.tv_number_name
            val tvNumberName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_number_name) ?: break@bind
            missingId = R.id.tv_number_value
            val tvNumberValue = ViewBindings.findChildViewById<TextView>(view, R.id.tv_number_value) ?: break@bind
            missingId = R.id.tv_refund_date_name
            val tvRefundDateName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_refund_date_name) ?: break@bind
            missingId = R.id.tv_refund_date_value
            val tvRefundDateValue = ViewBindings.findChildViewById<TextView>(view, R.id.tv_refund_date_value) ?: break@bind
            missingId = R.id.tv_status_name
            val tvStatusName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_status_name) ?: break@bind
            missingId = R.id.tv_status_value
            val tvStatusValue = ViewBindings.findChildViewById<TextView>(view, R.id.tv_status_value) ?: break@bind
            missingId = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) ?: break@bind
            missingId = R.id.tv_type_name
            val tvTypeName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_type_name) ?: break@bind
            missingId = R.id.tv_type_value
            val tvTypeValue = ViewBindings.findChildViewById<TextView>(view, R.id.tv_type_value) ?: break@bind
            missingId = R.id.tv_value
            val tvValue = ViewBindings.findChildViewById<TextView>(view, R.id.tv_value) ?: break@bind
            missingId = R.id.tv_value_name
            val tvValueName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_value_name) ?: break@bind
            missingId = R.id.tv_wallet_number_name
            val tvWalletNumberName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_wallet_number_name) ?: break@bind
            missingId = R.id.tv_wallet_number_value
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_wallet_number_value) ?: break@bind
            missingId = R.id.tv_zoom
            val tvZoom = ViewBindings.findChildViewById<TextView>(view, R.id.tv_zoom) ?: break@bind
            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val root = view as ConstraintLayout
            // Arguments are positional, so their order must match SummaryBinding's constructor
            // parameters exactly.
            _binding = SummaryBinding(
                root,
                clRefundDate, clStatus, clValue, clWalletNumber,
                ivClose, ivReceipt, tvDateName, tvDateValue, tvNumberName,
                tvNumberValue, tvRefundDateName, tvRefundDateValue, tvStatusName, tvStatusValue,
                tvTitle, tvTypeName, tvTypeValue, tvValue, tvValueName,
                tvWalletNumberName, tvZoom
            )
            // The same binding is also handed to the base class through its viewBinding property.
            viewBinding = _binding
            return root
        } while (false)
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    
    /**
     * The binding is dropped when the view goes away, since the fragment can outlive its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    
    override fun observeData() {}
    
    /**
     * Each text comes straight from the optional refund fields. A missing refund or date yields
     * null text, and formatDateTime is only called on non-null values.
     */
    override fun setupViews() {
        binding.titleText.text = transaction?.refund?.referenceNo
        binding.subtitleText.text = transaction?.refund?.createdAt?.let { formatDateTime(it) }
        
        // Maps the status id string to a caption text, a text colour and a background tint. For
        // example, "2" gives done_refund in color_2A50D7 on color_DDE7FF. A null id or one outside
        // "1".."5" leaves the caption untouched.
        when (transaction?.refund?.status?.id) {
            "1" -> showStatus(R.color.color_14286C, R.color.color_DDE7FF, getString(R.string.request_initiated))
            "5" -> showStatus(R.color.color_3, R.color.color_FECDD3, getString(R.string.cancelled))
            "2" -> showStatus(R.color.color_2A50D7, R.color.color_DDE7FF, getString(R.string.done_refund))
            "3" -> showStatus(R.color.color_3, R.color.color_FECDD3, getString(R.string.rejected_wallet))
            "4" -> showStatus(R.color.color_EC8E00, R.color.color_FEF3C7, getString(R.string.pending_refund))
        }
        
        // The receipt image and its two companion views are shown only for status id "2". In every
        // other case, including null, they are hidden.
        binding.trailingImage.isVisible = transaction?.refund?.status?.id == "2"
        (binding.detailsItem as View).isVisible = transaction?.refund?.status?.id == "2"
        binding.leftPanel.isVisible = transaction?.refund?.status?.id == "2"
        
        binding.valueText.text = transaction?.refund?.refundedAt?.let { formatDateTime(it) }
        
        (binding.cardView as TextView).text = "${transaction?.amount} ${transaction?.currency?.symbol}"
        
        // The receipt image URL may be null; it is passed on together with the fixed arguments 0
        // and 30.
        ViewUtils.loadImage(binding.trailingImage, transaction?.refund?.receiptImage, 0, 30)
        
        // Both listeners get this fragment plus an action code, 0 for the receipt image and 1 for
        // the other image, to tell the two taps apart.
        binding.trailingImage.setOnClickListener(TransactionActionListener(this, 0))
        binding.leadingImage.setOnClickListener(TransactionActionListener(this, 1))
    }
    
    /**
     * The colour arguments are resource ids that are resolved here. requireContext throws
     * IllegalStateException if the fragment is not attached.
     */
    private fun showStatus(textColor: Int, bgColor: Int, text: String) {
        binding.captionText.text = text
        binding.captionText.setTextColor(ContextCompat.getColor(requireContext(), textColor))
        ViewUtils.setBackgroundTint(binding.captionText, bgColor)
    }
}
