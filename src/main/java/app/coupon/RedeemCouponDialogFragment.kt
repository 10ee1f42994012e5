/*
 * Shows a coupon's name, amount and code in a dialog, and reports once, when the view is torn
 * down, whether the code was copied. The copy button sets copied before it dismisses, so
 * onDestroyView reads the final value; a teardown caused by a configuration change skips the
 * report.
 */
package app.coupon

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import co.melnoDex.app.data.remote.coupon.CouponData
import `in`.converted.flyerz.R

/**
 * Shows the in-app coupon. Copying puts the code on the clipboard; [onResult] gets true when the
 * code was copied and false when the dialog was closed without it.
 */
class RedeemCouponDialogFragment(
    private val coupon: CouponData,
    private val currency: String,
    private val onResult: (Any?) -> Unit
) : DialogFragment() {

    /**
     * Read only in onDestroyView; stays false unless the copy button ran before the dialog closed.
     */
    private var copied = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_redeem_coupon, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The amount line below shows 15% for a type of "percentage" and, for any other type, the
        // amount followed by the currency, as in 50 USD.
        view.findViewById<TextView>(R.id.tv_coupon_name)!!.text = coupon.name
        view.findViewById<TextView>(R.id.tv_coupon_amount)!!.text =
            if (coupon.type == "percentage") "${coupon.amount}%" else "${coupon.amount} $currency"
        view.findViewById<TextView>(R.id.tv_coupon_code)!!.text = coupon.code
        view.findViewById<View>(R.id.btn_copy_code)!!.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("coupon", coupon.code))
            copied = true
            dismiss()
        }
        view.findViewById<View>(R.id.iv_close)!!.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The check keeps onResult from firing for a teardown that comes from a configuration
        // change.
        if (activity?.isChangingConfigurations != true) onResult(copied)
    }
}
