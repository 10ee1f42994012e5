/*
 * Handles the refund screen's button clicks, and an integer mode fixed at construction chooses the
 * behaviour. The submit path reads the activity's binding, its chosen payment method, its chosen
 * reason and its refund summary. It writes an error text for each field, then checks the same
 * conditions again and builds a RefundRequest only when all of them pass, handing it to the view
 * model. The picker path passes the summary's wallet types to a WalletBottomSheet, whose callback
 * forwards the choice to the activity. The selection listeners must set paymentItem and
 * selectedReason before submit can succeed.
 */
package refund

import android.os.Bundle
import android.view.View
import co.melnoDex.app.data.remote.RefundRequest
import co.melnoDex.app.data.remote.WalletType
import co.melnoDex.app.ui.main.mywallet.refundrequest.RefundRequestActivity
import `in`.converted.flyerz.R
import app.dashboard2.WalletBottomSheet

// Mode 0 closes the screen, 1 validates and submits the refund, any other opens the wallet type picker.
class RefundRequestClickHandler(val activity: RefundRequestActivity, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                activity.finish()
            }
            1 -> {
                val binding = activity.binding
                var errorMessage: String
                // A "0" is put in front of the typed number, so a 10-digit entry like "1012345678"
                // becomes "01012345678", which is 11 characters and starts with "01"; an empty
                // field gives just "0".
                val phone = "0${binding.etWalletNumber.text}"
                if (binding.etRefundAmount.text.toString().isEmpty()) {

                    binding.tvAmountError.text = activity.getString(R.string.enter_amount_refund)
                } else if (binding.etRefundAmount.text.toString().toDoubleOrNull()?.let { it > (activity.refundSummary?.availableForRefund
                        ?: 0.0) } != false
                ) {
                    binding.tvAmountError.text = activity.getString(R.string.invalid_amount_refund)
                } else {
                    binding.tvAmountError.text = ""
                }
                // An id of "0" counts as no method chosen, the same as null.
                if (activity.paymentItem == null || activity.paymentItem?.id == "0") {
                    binding.tvRefundMethodsError.text = activity.getString(R.string.select_method)
                    binding.tvRefundMethodsError.visibility = View.VISIBLE
                } else {
                    binding.tvRefundMethodsError.text = ""
                }
                if (activity.selectedReason == null || activity.selectedReason?.id == "0") {
                    errorMessage = activity.getString(R.string.select_reason)
                    binding.tvRefundReasonError.text = errorMessage
                } else {
                    binding.tvRefundReasonError.text = ""
                }

                // The wallet number and wallet type are checked only for bank transfer or wallet
                // payment methods.
                if(activity.isBankTransfer() || activity.isWalletPayment()){
                    if(binding.etWalletNumber.text.isNullOrBlank()){
                        errorMessage = activity.getString(R.string.enter_wallet_number)
                        binding.tvWalletError.text = errorMessage
                    } else if(phone.length < 11) {
                        errorMessage = activity.getString(R.string.p_invalid_phone)
                        binding.tvWalletError.text = errorMessage
                    } else if(!phone.startsWith("01")){

                        errorMessage = activity.getString(R.string.p_invalid_phone)
                        binding.tvWalletError.text = errorMessage
                    } else {
                        binding.tvWalletError.text = null
                    }
                    // The wallet type error is shown or hidden only by visibility; its text is
                    // never set here.
                    if(binding.etWalletType.text.isNullOrBlank()) binding.tvWalletTypeError.visibility = View.VISIBLE
                    else binding.tvWalletTypeError.visibility = View.GONE
                }

                // The checks above only set error texts. This condition repeats the amount, reason
                // and method checks so that nothing is sent unless all hold, and "== true" makes a
                // non-numeric amount fail.
                val refundAmount = binding.etRefundAmount.text.toString()
                if (refundAmount.isNotEmpty() && (refundAmount.toDoubleOrNull()?.let { it <= (activity.refundSummary?.availableForRefund ?: 0.0) } == true)
                    && (activity.selectedReason != null && activity.selectedReason?.id != "0")  && (activity.paymentItem != null && activity.paymentItem?.id != "0")){

                    if(activity.isBankTransfer() || activity.isWalletPayment()){
                       if(binding.etWalletNumber.text.isNullOrBlank()){
                           binding.tvWalletError.text = activity.getString(R.string.enter_wallet_number)
                       }else if(phone.length >= 11 && phone.startsWith("01")){
                           if(binding.etWalletType.text.isNullOrBlank()) binding.tvWalletTypeError.visibility = View.VISIBLE
                           else {
                               val refundRequest = RefundRequest(
                                   refundReasonId =  activity.selectedReason?.id,
                                   refundAmount = activity.binding.etRefundAmount.text.toString().toDouble().toString(),
                                   refundMethodId = activity.viewModel.selectedIndex.toString(),
                                   refundMethodCode = activity.paymentItem?.code,
                                   walletNumber = phone,
                                   parentMethodId = if(activity.isWalletPayment()) "1" else null
                               )
                               // The submit call is passed as a lambda together with refundEvents.
                               activity.viewModel.launchRequest({ activity.viewModel.submitRefund(refundRequest) }, activity.viewModel.refundEvents)
                           }
                       }else{
                           binding.tvWalletError.text = activity.getString(R.string.p_invalid_phone)
                       }

                    }
                    else{
                        // Other methods send the payment item's own id and no wallet number.
                        val refundRequest = RefundRequest(
                            refundReasonId =  activity.selectedReason?.id,
                            refundAmount = activity.binding.etRefundAmount.text.toString().toDouble().toString(),
                            refundMethodId = activity.paymentItem?.id,
                            refundMethodCode = activity.paymentItem?.code,
                            walletNumber = null)
                        activity.viewModel.launchRequest({ activity.viewModel.submitRefund(refundRequest) }, activity.viewModel.refundEvents)
                    }
                }
            }
            else -> {
                val walletTypes = activity.refundSummary?.walletTypes
                val bundle = Bundle()
                // The wallet types go into the sheet's fragment arguments under "wallet_types".
                bundle.putParcelableArrayList("wallet_types", walletTypes as ArrayList<WalletType>)
                WalletBottomSheet().also {
                    it.arguments = bundle
                    // The callback forwards the tapped view and the WalletType to the activity,
                    // then closes the sheet.
                    it.onWalletClick = { view, walletType -> activity.onWalletClicked(view, walletType); it.dismiss() }
                }.show(activity.supportFragmentManager, "")
            }
        }
    }
}
