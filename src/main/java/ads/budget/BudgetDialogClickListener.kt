/*
 * Handles taps in the budget dialog, with the behaviour picked by the action code given at
 * construction: 0 dismisses, 1 validates and submits, 2 adds a day, and any other code removes
 * one. It reads and writes the dialog's days field and binding directly, so it must only fire
 * while the dialog's view exists. Confirming compares the typed budget with a minimum derived from
 * days and pricing. It then either sends the update through the view model or shows that minimum
 * as a field error. The request result lands in costCalculator, which the dialog observes to close
 * itself.
 */
package ads.budget

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import co.melnoDex.app.data.remote.UpdateDurationAndBudget
import `in`.converted.flyerz.R
import ui.formatPrice
import ui.getMinBudget as yearlyBudget

class BudgetDialogClickListener(val dialog: ExtraBudgetDialog, val action: Int) : View.OnClickListener {

  override fun onClick(view: View) {
    when (action) {
      1 -> {
        val binding = dialog.binding!!
        // The duration error shows only while days is still NO_ID; the check below then skips
        // submission entirely.
        binding.tvErrorDuration.visibility = if (dialog.days == ExtraBudgetDialog.NO_ID) View.VISIBLE else View.GONE
        if (dialog.days > ExtraBudgetDialog.NO_ID) {
          // Empty or non-numeric input becomes 0, which the check below always rejects.
          val budget = (binding.etAddExtraBudget as TextInputEditText).text?.toString()?.toIntOrNull() ?: 0
          val chargingParams = dialog.viewModel.userConfig.getUserResponse()?.user?.currency
          dialog.viewModel.userConfig.getUserResponse()?.user?.country

          // Repeat ads use yearlyBudget; other ads need days times the daily minimum. For example,
          // with 3 days and a daily minimum of 100, a budget of 300 passes and 299 fails.
          if (budget != 0 && (if (dialog.isGarteTia) yearlyBudget(dialog.days, dialog.adPricing) else dialog.days * dialog.adPricing.minDailyBudget()) <= budget) {
            (binding.tilBudget as TextInputLayout).isErrorEnabled = false
            val viewModel = dialog.viewModel
            val isGarteTia = dialog.isGarteTia
            val id = dialog.arguments?.getString("id") ?: ""
            val days = dialog.days
            // The response is routed into costCalculator, whose non-loading result makes the
            // dialog dismiss.
            viewModel.launchRequest({
              viewModel.repository.userApi.updateBudgetAndDuration(isGarteTia, UpdateDurationAndBudget(days, id, budget))
            }, viewModel.costCalculator)
          } else {
            (binding.tilBudget as TextInputLayout).isErrorEnabled = true
            // Rebuilds the same minimum as the check above so the error text shows the exact
            // amount required.
            val minimumText = when {
              dialog.isGarteTia -> yearlyBudget(dialog.days, dialog.adPricing).formatPrice(chargingParams)
              else -> (dialog.adPricing.minDailyBudget() * dialog.days).formatPrice(chargingParams)
            }
            (binding.tilBudget as TextInputLayout).error = dialog.getString(R.string.ca_budget_range, minimumText)
          }
        }
      }
      2 -> {
        dialog.days += 1
        val binding = dialog.binding!!
        binding.tvAddExtraDuration.text = "${dialog.days} ${dialog.getString(R.string.days)}"
        val text = (binding.etAddExtraBudget as TextInputEditText).text
        // Blank or unparsable text counts as 0, so the minimum error reappears once days rise.
        val value = if (text != null && text.isNotBlank()) text.toString().toIntOrNull() ?: 0 else 0
        dialog.validateBudget(value)
      }
      0 -> dialog.dismiss()
      else -> {
        val binding = dialog.binding!!
        when {
          // Decrementing stops at zero: going from 1 day leaves days at NO_ID and clears the
          // label, so confirming then shows the duration error.
          dialog.days > 1 -> {
            dialog.days -= 1
            binding.tvAddExtraDuration.text = "${dialog.days} ${dialog.getString(R.string.days)}"
          }
          else -> {
            dialog.days = 0
            binding.tvAddExtraDuration.text = ""
          }
        }
        val text = (binding.etAddExtraBudget as TextInputEditText).text
        val value = if (text != null && text.isNotBlank()) text.toString().toIntOrNull() ?: 0 else 0
        dialog.validateBudget(value)
      }
    }
  }
}
