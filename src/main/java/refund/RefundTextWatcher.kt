/*
 * Validates refund screen input as the user types, with only onTextChanged doing any work. Mode 0
 * watches the wallet number and sets its error text. Any other mode watches the amount: it shows a
 * total with 14% added and the user's currency symbol, and flags amounts above availableForRefund.
 * Both modes write straight into the activity's binding.
 */
package refund

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import co.melnoDex.app.ui.main.mywallet.refundrequest.RefundRequestActivity
import `in`.converted.flyerz.R
import ui.formatAmount

class RefundTextWatcher(val activity: RefundRequestActivity, val mode: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when(mode) {
            0 -> {
                val errorMessage: String
                val binding = activity.binding
                val phone = "0${s}"
                // Because of the "0" prefix the number is never blank, and it must be exactly 11
                // characters; "1012345678" passes, but 11 typed digits fail.
                if (phone.isBlank() || !phone.startsWith("01") || phone.length != 11){
                    // The raw text is checked here so an empty field shows the enter-number
                    // message instead of the invalid-phone one.
                    if("$s".isBlank()){
                        errorMessage = activity.getString(R.string.enter_wallet_number)
                        binding.tvWalletError.text = errorMessage
                    }else{
                        errorMessage = activity.getString(R.string.p_invalid_phone)
                        binding.tvWalletError.text = errorMessage
                    }
                }else{
                    binding.tvWalletError.text = ""
                }

            }
            else -> {
                if (s.isNullOrBlank()){
                    // no value , set empty fields

                    val binding = activity.binding
                    binding.tvAmountError.text = null
                    binding.cvTotalAmount.visibility = View.GONE
                    binding.tvAmountError.text = activity.getString(R.string.enter_amount_refund)

                } else {
                    // Non-numeric text hides the total card, shows the invalid-amount error and
                    // returns early.
                    val amount = s.toString().toDoubleOrNull() ?: run {
                        activity.binding.cvTotalAmount.visibility = View.GONE
                        activity.binding.tvAmountError.text = activity.getString(R.string.invalid_amount_refund)
                        return
                    }
                    // For example, 100 becomes 100 + 14 = 114.0 before formatAmount.
                    val totalPayment = amount.plus(amount.times(0.14))
                    val binding = activity.binding

                    binding.tvTotalAmount.text = totalPayment.formatAmount()

                    // A missing user, currency or symbol leaves the symbol text null.
                    binding.tvCurrencySymbol.text = activity.viewModel.repository.getUserResponse()?.user?.currency?.symbol


                    // This uses the same limit as submit, and with no summary the limit is 0.0.
                    if (amount > (activity.refundSummary?.availableForRefund ?: 0.0)) {
                        binding.tvAmountError.text = activity.getString(R.string.invalid_amount_refund)
                    } else {
                        binding.tvAmountError.text = null
                    }
                    // The total card is shown for any numeric amount, even one above the limit.
                    binding.cvTotalAmount.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
