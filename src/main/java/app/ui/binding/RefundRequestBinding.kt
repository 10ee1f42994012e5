/*
 * Holds the refund-request screen's views as read-only properties, each passed in already looked
 * up. Many parameters share a type, so the caller's argument order must match this list exactly; a
 * swap of two TextViews compiles and binds the wrong view. The toolbar is kept as the nested
 * DetailsBinding of its included layout rather than as a view.
 */
package app.ui.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.hbb20.CountryCodePicker

/**
 * Binding of activity_refund_request, built by RefundRequestActivity with its views in the order
 * of the layout's ids.
 */
class RefundRequestBinding(
    private val rootView: ConstraintLayout,
    val btnRefund: MaterialButton,
    val ccpPicker: CountryCodePicker,
    val clInfo: ConstraintLayout,
    val clStatus: ConstraintLayout,
    val cvAvailableForRefund: MaterialCardView,
    val cvTotalAmount: MaterialCardView,
    val cvWalletNumberNote: MaterialCardView,
    val etRefundAmount: AppCompatEditText,
    val etWalletNumber: AppCompatEditText,
    val etWalletType: AppCompatEditText,
    val toolbar: DetailsBinding,
    val layoutWalletNumber: ConstraintLayout,
    val layoutWalletType: ConstraintLayout,
    val llWalletNumber: LinearLayout,
    val spRefundMethods: AppCompatSpinner,
    val spRefundReason: AppCompatSpinner,
    val tvAmountError: TextView,
    val tvCurrencyLabel: TextView,
    val tvCurrencySymbol: TextView,
    val tvRefundMethodsError: TextView,
    val tvRefundReasonError: TextView,
    val tvRefundValue: TextView,
    val tvRequestData: TextView,
    val tvStatusName: TextView,
    val tvTotalAmount: TextView,
    val tvTotalTitle: TextView,
    val tvWalletError: TextView,
    val tvWalletTypeError: TextView,
) : ViewBinding {

    /**
     * Returns the root ConstraintLayout typed as View, as ViewBinding declares. The toolbar's own
     * views are reached through the toolbar property, not from here.
     */
    override fun getRoot(): View = rootView
}
