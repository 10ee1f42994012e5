/*
 * Reacts to edits in the budget dialog, with the behaviour picked by the action code: 0
 * revalidates the minimum on every change, 1 refreshes the warning and toggles the over-budget
 * notice after an edit, and other codes only refresh the warning. Every path touches the dialog's
 * binding, so the view must be alive.
 */
package ads.budget

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.material.textfield.TextInputEditText

class BudgetTextWatcher(val dialog: ExtraBudgetDialog, val action: Int) : TextWatcher {

  override fun afterTextChanged(editable: Editable?) {
    when (action) {
      0 -> {
      }
      1 -> {
        dialog.updateWarning()
        val binding = dialog.binding!!
        val budget = (binding.etAddExtraBudget as TextInputEditText).text?.toString()?.toIntOrNull() ?: 0

        when {
          // dialog.budget is the amount passed in the arguments; only a typed value strictly above
          // it shows the notice.
          budget > dialog.budget -> {
            binding.tvInvalidBudget.visibility = View.VISIBLE
          }
          else -> {
            binding.tvInvalidBudget.visibility = View.GONE
          }
        }
      }
      else -> dialog.updateWarning()
    }
  }

  override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
  }

  override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    when (action) {
      0 -> {
        val value = if (charSequence != null && charSequence.isNotBlank()) charSequence.toString().toIntOrNull() ?: 0 else 0
        dialog.validateBudget(value)
      }
    }
  }
}
