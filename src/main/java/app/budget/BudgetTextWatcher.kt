/*
 * Reacts to edits of the budget fields, with kind choosing the field. Kind 0 clears any applied
 * coupon and stores the total budget. Any other kind stores the daily budget, shows the derived
 * total, and sets or clears an error on the daily input against the minimum from getBudgetLimits
 * and a fixed cap of 500000.
 */
package app.budget

import android.text.Editable
import android.text.TextWatcher
import co.melnoDex.app.ui.createAd.facebook.ai.show.budget.BudgetActivity
import `in`.converted.flyerz.R
import kotlin.math.ceil

class BudgetTextWatcher(
    private val activity: BudgetActivity, private val kind: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                activity.resetCoupon()
                // Reads the field through the binding rather than the Editable; text that is not
                // an integer, such as blank or too-long input, stores 0.
                activity.budget =
                    activity.binding.etBudget.text.toString().toIntOrNull() ?: 0
            }

            else -> {
                val binding = activity.binding
                activity.budget = if (s.isNullOrBlank()) 0 else
                    s.toString().trim().toIntOrNull()
                // This parsed value, with 0 for blank or non-numeric text, drives the checks below
                // and ends up in activity.budget. For example, 1000 gives a total of 1250, and 999
                // gives ceil(1248.75) = 1249.
                val budget = if (!s.isNullOrBlank()) s.toString().toIntOrNull() ?: 0 else 0

                // Upper end of the suggested daily range: 25% above the entered budget
                val minimumBudget = activity.getBudgetLimits().minDailyBudget()
                val maximumBudget = ceil(budget * 1.25).toInt()

                binding.layoutDailyBudget.tvTotalBudget.text = maximumBudget.toString()
                activity.budget = budget

                if (budget < minimumBudget) {
                    binding.layoutDailyBudget.tilEnterDailyBudget.isErrorEnabled = true
                    binding.layoutDailyBudget.tilEnterDailyBudget.error = activity.getString(
                        R.string.minimum_daily_budget_is,
                        activity.getBudgetLimits().minDailyBudget().toString()
                    )
                    // Converts 20dp to pixels with rounding, so density 2.0 gives 40.5 and then
                    // 40px. The hint gets this bottom padding only while an error shows, and it is
                    // reset to 0 once the value is in range.
                    val padding = (20.0f * activity.resources.displayMetrics.density + 0.5f).toInt()
                    binding.layoutDailyBudget.tvDailyBudgetHint.setPadding(0, 0, 0, padding)
                } else if (budget > 500000) {
                    binding.layoutDailyBudget.tilEnterDailyBudget.isErrorEnabled = true
                    binding.layoutDailyBudget.tilEnterDailyBudget.error =
                        activity.getString(
                            R.string.maximum_daily_budget_is,
                            500000.toString()
                        )
                    val padding = (20.0f * activity.resources.displayMetrics.density + 0.5f).toInt()
                    binding.layoutDailyBudget.tvDailyBudgetHint.setPadding(0, 0, 0, padding)
                } else {
                    binding.layoutDailyBudget.tvDailyBudgetHint.setPadding(0, 0, 0, 0)
                    binding.layoutDailyBudget.tilEnterDailyBudget.isErrorEnabled = false
                    binding.layoutDailyBudget.tilEnterDailyBudget.error = null
                }
            }
        }
    }
}
