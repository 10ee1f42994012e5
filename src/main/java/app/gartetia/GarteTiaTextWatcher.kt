/*
 * Reacts to edits in the budget and duration fields, with each instance dispatching on its type.
 * Type 0 acts in onTextChanged, and the other types act in afterTextChanged. A TextView sends
 * onTextChanged to all its watchers before any afterTextChanged. So on a budget edit, type 0 sets
 * the error before type 1 refreshes the warning.
 */
package app.gartetia

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

// type: 0 checks the minimum budget while typing, 1 watches the budget input, anything else the duration
class GarteTiaTextWatcher(
    val fragment: GarteTiaBudgetFragment,
    val type: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            0 -> {
                // Uses the new text passed in rather than re-reading the field; blank or
                // non-numeric input counts as 0.
                val budget = if (!text.isNullOrBlank()) text.toString().toIntOrNull() ?: 0 else 0
                with(fragment) {
                    updateBudgetError(budget)
                }
            }

            else -> {

            }
        }

    }

    override fun afterTextChanged(text: Editable?) {
        when (type) {
            0 -> {

            }

            1 -> {
                with(fragment) {
                    updateRepeatWarning()
                    val budgetInput =
                        (binding!!.etAddExtraBudget as TextView).text?.toString()?.toIntOrNull() ?: 0
                    // The Int input is compared against the Double budget argument. With a budget
                    // of 100.0, typing 150 shows tvInvalidBudget and typing 100 hides it.
                    if (budgetInput > budget) {
                        binding!!.tvInvalidBudget.visibility = View.VISIBLE
                    } else {
                        binding!!.tvInvalidBudget.visibility = View.GONE
                    }
                }
            }

            else -> {
                with(fragment) {
                    updateRepeatWarning()
                }
            }
        }

    }
}
