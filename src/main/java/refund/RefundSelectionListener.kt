/*
 * Handles spinner selection on the refund screen: mode 0 picks the refund method, and any other
 * mode picks the refund reason. The chosen entry from the activity's refundSummary lists is stored
 * in activity.paymentItem or activity.selectedReason, which the submit validation reads later. On
 * a method change it also clears the wallet type and shows or hides the wallet number and wallet
 * type views.
 */
package refund

import android.view.View
import android.widget.AdapterView
import co.melnoDex.app.ui.main.mywallet.refundrequest.RefundRequestActivity

class RefundSelectionListener(val activity: RefundRequestActivity, val mode:Int) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when(mode) {
            0 -> {
                // The position indexes availableRefundMethods directly, so the spinner's items
                // must follow that list's order.
                activity.paymentItem = activity.refundSummary?.availableRefundMethods?.get(position)
                val binding = activity.binding
                // Every change of method clears the wallet type, so one must be picked again for
                // the new method.
                binding.etWalletType.setText(null)
                binding.tvWalletTypeError.visibility = View.GONE
                binding.tvRefundMethodsError.visibility = View.GONE
                // The wallet number, error, note and type views appear together only for wallet
                // payment or bank transfer methods.
                if(activity.isWalletPayment() || activity.isBankTransfer()){
                    binding.layoutWalletNumber.visibility = View.VISIBLE
                    binding.tvWalletError.visibility = View.VISIBLE
                    binding.cvWalletNumberNote.visibility = View.VISIBLE
                    binding.layoutWalletType.visibility = View.VISIBLE
                }else{
                    binding.layoutWalletNumber.visibility = View.GONE
                    binding.tvWalletError.visibility = View.GONE
                    binding.cvWalletNumberNote.visibility = View.GONE
                    binding.layoutWalletType.visibility = View.GONE
                }
            }
            else -> {
                activity.selectedReason = activity.refundSummary?.refundReasons?.get(position)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        when(mode) {
            0 -> {
                // When nothing is selected, the first method in the list is used and the wallet
                // number views are hidden.
                activity.paymentItem = activity.refundSummary?.availableRefundMethods?.first()
                val binding = activity.binding
                binding.layoutWalletNumber.visibility = View.GONE
                binding.tvWalletError.visibility = View.GONE
            }
            else -> {
                // When nothing is selected, the first reason in the list is used.
                activity.selectedReason = activity.refundSummary?.refundReasons?.first()
            }
        }
    }
}
