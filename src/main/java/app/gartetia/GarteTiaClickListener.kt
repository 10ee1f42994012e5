/*
 * Handles clicks on the budget dialog's close, confirm, increase and decrease buttons, with each
 * instance bound to one button by its type. The branches work on the fragment's state rather than
 * any of their own. Increase and decrease change repeatDays, write it into the duration field and
 * re-check the budget error. Confirm validates days and budget and hands a request to the
 * AdsViewModel.
 */
package app.gartetia

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import app.ads.RepeatSnapchatAdLambda
import cg.BudgetLimits
import `in`.converted.flyerz.R
import ui.formatBudget
import ui.getMinBudget

// type: 0 closes, 1 confirms, 2 adds a day, anything else removes a day
class GarteTiaClickListener(
    val fragment: GarteTiaBudgetFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                fragment.dismiss()
            }
            1 -> {
                with(fragment) {
                    // The duration error is shown only while no days are chosen; with 0 days,
                    // confirm does nothing else.
                    binding!!.tvErrorDuration.visibility = if (repeatDays == 0) View.VISIBLE else View.GONE

                    if (repeatDays > 0) {
                        val budgetInt =
                            ((binding!!.etAddExtraBudget as TextView).text?.toString()?.toIntOrNull() ?: 0)
                        val currency = (getAdsViewModel().appState.getUserResponse()?.user?.currency)
                        val countryCode = (getAdsViewModel().appState.getUserResponse()?.user?.country)
                        val limits = this.limits
                        val tilBudget = binding!!.tilBudget as TextInputLayout

                        // Despite its name this checks the budget: it must parse to a nonzero
                        // integer of at least the minimum for repeatDays. Blank or non-numeric
                        // text becomes 0 and fails.
                        val isDaysValid = budgetInt != 0 &&
                                budgetInt >= getMinBudget(repeatDays, limits.value as BudgetLimits)
                        if (isDaysValid) {
                            tilBudget.isErrorEnabled = false
                            val adsViewModel = getAdsViewModel()
                            // A missing id argument falls back to an empty string.
                            val id = arguments?.getString("id") ?: ""
                            val days = repeatDays
                            // The outcome of the request comes back through garteTiaState, which
                            // the fragment observes.
                            adsViewModel.launchRequest(
                                RepeatSnapchatAdLambda(adsViewModel, days, id, budgetInt)::invoke,
                                adsViewModel.garteTiaState
                            )

                        } else {
                            // Same range message as updateBudgetError, built from the same
                            // minimum.
                            tilBudget.isErrorEnabled = true
                            tilBudget.error = getString(
                                R.string.ca_budget_range,
                                getMinBudget(repeatDays, limits.value as BudgetLimits).formatBudget(currency)
                            )
                        }
                    }
                }

            }
            2 -> {
                with(fragment) {
                    // Incrementing from 0 gives 1 day, so a single tap is enough to pass the
                    // duration check on confirm.
                    repeatDays++
                    binding!!.tvAddExtraDuration.setText(
                        "$repeatDays ${getString(R.string.days)}"
                    )
                    var budget = 0
                    if (!(binding!!.etAddExtraBudget as TextView).text.isNullOrBlank()) {
                        budget = (binding!!.etAddExtraBudget as TextView).text.toString().toIntOrNull() ?: 0
                    }
                    // The explicit call is needed because the minimum depends on repeatDays. Here
                    // repeatDays changed while the budget text did not, so the budget watchers
                    // will not fire.
                    updateBudgetError(budget)
                }
            }

            else -> {
                with(fragment) {
                    // Stepping down stops at 0. From 3 the field shows 2 days, while from 1 the
                    // value goes to 0 and the field is emptied instead of showing "0 days".
                    if (repeatDays > 1) {
                        repeatDays--
                        binding!!.tvAddExtraDuration.setText(
                            "$repeatDays ${getString(R.string.days)}"
                        )
                    } else {
                        repeatDays = 0
                        binding!!.tvAddExtraDuration.setText("")
                    }

                    var budget = 0
                    if (!(binding!!.etAddExtraBudget as TextView).text.isNullOrBlank()) {
                        budget = (binding!!.etAddExtraBudget as TextView).text.toString().toIntOrNull() ?: 0
                    }
                    updateBudgetError(budget)
                }
            }

        }
    }
}
