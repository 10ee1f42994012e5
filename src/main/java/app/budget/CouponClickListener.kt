/*
 * Handles the coupon row's buttons: kind 0 requests a discount for the entered code, and any other
 * kind clears the code field and the applied coupon.
 */
package app.budget

import android.view.View
import `in`.converted.flyerz.databinding.ActivityBudgetDurationBinding as ActivityBudgetBinding
import co.melnoDex.app.data.remote.coupon.CalculateRequest
import co.melnoDex.app.ui.createAd.facebook.ai.show.budget.BudgetActivity
import `in`.converted.flyerz.R
import utils.hideKeyboard

class CouponClickListener(
    private val binding: ActivityBudgetBinding, private val activity: BudgetActivity, private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val code = binding.lCoupon.etCoupon.text?.toString()

                if (code.isNullOrBlank()) {
                    activity.showError(activity.getString(R.string.please_enter_coupon))
                } else if (activity.validateBudget()) {
                    activity.hideKeyboard()
                    val viewModel = activity.getViewModel() as BudgetViewModel
                    val redeemCode = code.trim()
                    val amount = activity.budget.toString()
                    viewModel.launchRequest({
                        viewModel.repository.apiCalls.calculateSummary(CalculateRequest(redeemCode, amount))
                    }, viewModel.redeemState)
                }
            }

            else -> {
                binding.lCoupon.etCoupon.setText("")
                activity.resetCoupon()
            }
        }
    }
}
