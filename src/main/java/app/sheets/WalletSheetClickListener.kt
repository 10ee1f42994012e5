/*
 * Handles taps for a RechargeSheet. Action 0 dismisses it, and any other action checks the budget
 * typed into etBudget against the minimum recharge amount. It then either opens PaymentsActivity
 * with that budget and dismisses, or writes an error message into llContainer.
 */
package app.sheets

import android.content.Context
import android.content.Intent
import android.view.View

import co.melnoDex.app.ui.main.mywallet.payments.PaymentsActivity

import `in`.converted.flyerz.R


class WalletSheetClickListener(
    val sheet: RechargeSheet,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Action 0 closes the sheet; any other action submits the entered budget
        when (action) {
            0 -> {
                sheet.dismiss()
            }

            else -> {
                sheet.binding!!.apply {
                    // Clears any earlier message before validating.
                    llContainer.text = ""
                    // Empty, non-numeric or out-of-Int-range text parses to 0 and gets the
                    // select-budget message.
                    val amount = etBudget.text?.toString()?.toIntOrNull() ?: 0
                    val symbol =
                        sheet.walletViewModel.repository.getCachedUser()?.user?.currency?.symbol
                    val response: String = when {
                        amount <= 0 -> {
                            sheet.getString(R.string.select_budget)
                        }

                        // With a minimum of 100: 0 gives select_budget, 50 gives the
                        // invalid-budget message naming 100, and 150 opens payments; with no
                        // validations the minimum is 0, so any positive amount passes.
                        amount >= (sheet.validationsViewModel.getValidations()?.recharge?.minAmount
                            ?: 0) -> {
                            sheet.hideKeyboard(sheet.requireView())
                            val activity: Context? = sheet.requireActivity()
                            val budget = etBudget.text?.toString()?.trim()?.toString()!!
                            if (activity != null) {
                                val intent = Intent(activity, PaymentsActivity::class.java)
                                // The trimmed text is passed as a string, not the parsed number.
                                intent.putExtra(PaymentsActivity.PAYMENTS_DEFAULT_CODE, budget)
                                activity.startActivity(intent, null)
                            }
                            sheet.dismiss()
                            // Returns before the message is written, so llContainer stays empty.
                            return
                        }

                        else -> {
                            sheet.getString(
                                R.string.invalid_budget_wallet,
                                "${sheet.validationsViewModel.getValidations()?.recharge?.minAmount ?: 0} $symbol"
                            )
                        }
                    }
                    llContainer.text = response
                }
            }
        }
    }
}
