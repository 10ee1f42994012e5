/*
 * Shows a dialog where the user enters a budget and a number of days for an ad, either adding to
 * an existing ad or repeating it as selected by the "is-repeat-ad" argument. setupViews reads the
 * arguments, fills the labels and attaches listeners. Those listeners call back into
 * validateBudget and updateWarning, both of which derive limits from days and the injected
 * pricing. Confirmation goes through the view model, and observeData closes the dialog once
 * costCalculator holds a non-loading state. The binding exists only between onCreateView and
 * onDestroyView, and every listener's use of it assumes the view is alive.
 */
package ads.budget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.AddExtraBudgetBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import cg.BudgetLimits as AdPricing
import `in`.converted.flyerz.R
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.LoadingState
import ui.formatPrice
import ui.observe
import ui.getMinBudget as yearlyBudget

class ExtraBudgetDialog : BaseDialogFragment() {

  val viewModel: AdBudgetViewModel by viewModel()

  /**
   * Set to null in onDestroyView; the listeners dereference it with !!, so a callback after
   * teardown throws.
   */
  var binding: AddExtraBudgetBinding? = null

  val adPricing: AdPricing by inject()

  /**
   * The amount from the "budget" argument, shown in both budget labels and used by the text
   * watcher as the limit above which the invalid notice appears.
   */
  var budget: Double = 0.0
  /**
   * Starts at NO_ID (0), which the confirm path treats as no duration chosen.
   */
  var days: Int = NO_ID
  var onConfirm: ((String, String?) -> Unit)? = null
  var isGarteTia: Boolean = false

  companion object {
    const val NO_ID = 0
  }

  override fun getViewModel(): BaseViewModel = viewModel

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val inflated = AddExtraBudgetBinding.inflate(inflater, container)
    binding = inflated
    viewBinding = inflated
    return inflated.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun setupViews() {
    binding!!.run {
      val etAddExtraBudget = this.etAddExtraBudget as TextInputEditText
      val tilBudget = this.tilBudget as TextInputLayout
      val tvValidBudget = this.tvValidBudget as TextView
      val tvInvalidBudget = this.tvInvalidBudget as TextView
      val tvTitle = this.tvTitle as TextView
      val btnConfirmPayment = this.btnConfirmPayment as TextView
      isGarteTia = arguments?.getBoolean("is-repeat-ad") ?: false
      budget = arguments?.getDouble("budget") ?: 0.0
      val budgetDescriptionString = getString(R.string.ca_summary_valid_budget, "$budget ${viewModel.userConfig.getUserResponse()?.user?.currency?.symbol}")
      tvValidBudget.text = budgetDescriptionString
      tvInvalidBudget.text = budgetDescriptionString

      // Only repeat mode replaces the title, hints, subtitle visibility and button text; otherwise
      // the layout's own texts stay.
      when {
        isGarteTia -> {
          tvTitle.text = getString(R.string.d_repeat_ad)
          etAddExtraBudget.hint = getString(R.string.repeat_ad_enter_budget)
          tvAddExtraDuration.hint = getString(R.string.repeat_ad_enter_days)
          tvSubtitle.visibility = View.VISIBLE
          btnConfirmPayment.text = getString(R.string.d_repeat_ad)
        }
      }

      ivClose.setOnClickListener(BudgetDialogClickListener(this@ExtraBudgetDialog, 0))
      etAddExtraBudget.addTextChangedListener(BudgetTextWatcher(this@ExtraBudgetDialog, 1))
      // The plus and minus buttons rewrite this label, so each day change also refreshes the
      // warning.
      tvAddExtraDuration.addTextChangedListener(BudgetTextWatcher(this@ExtraBudgetDialog, 2))
      btnConfirmPayment.setOnClickListener(BudgetDialogClickListener(this@ExtraBudgetDialog, 1))
      increase.setOnClickListener(BudgetDialogClickListener(this@ExtraBudgetDialog, 2))
      decrease.setOnClickListener(BudgetDialogClickListener(this@ExtraBudgetDialog, 3))
      // This second watcher on the same field validates in onTextChanged, while the earlier one
      // updates the warning in afterTextChanged, so each edit runs both.
      etAddExtraBudget.addTextChangedListener(BudgetTextWatcher(this@ExtraBudgetDialog, 0))
    }
  }

  override fun observeData() {
    observe(viewModel.costCalculator) {
      // Any non-loading state, whether success or failure, closes the dialog.
      if (it !is LoadingState) dismiss()
    }
  }

  fun updateWarning() {
    binding!!.run {
      val etAddExtraBudget = this.etAddExtraBudget as TextInputEditText
      val tilBudget = this.tilBudget as TextInputLayout
      val tvDisclaimer = this.tvDisclaimer as TextView
      val budget = etAddExtraBudget.text?.toString()?.toIntOrNull() ?: 0
      val responsePricingParams = viewModel.userConfig.getUserResponse()?.user?.currency
      // The threshold uses yearlyBudget in both modes and needs nonzero days and budget, so an
      // empty field or zero days never shows the warning.
      val showWarning = days != 0 && budget != 0 && budget >= yearlyBudget(days, adPricing)
      // upper limit for the entered budget
      val breach = budget > 500000

      // A budget over 500000 hides the warning even when the threshold is met; for example, 600000
      // hides it and 500000 shows it.
      when {
        showWarning && !breach -> {
          // Showing the warning also clears the field error and the duration error, since the
          // entry now meets the threshold.
          tilBudget.isErrorEnabled = false
          tvErrorDuration.visibility = View.GONE
          llWarning.visibility = View.VISIBLE
          tvDisclaimer.text = when {
            isGarteTia -> getString(R.string.repeat_ad_hint, "$days", budget.formatPrice(responsePricingParams))
            else -> getString(R.string.add_budget_disclaimer, budget.formatPrice(responsePricingParams), "$days")
          }
        }
        else -> {
          llWarning.visibility = View.GONE
        }
      }
    }
  }

  fun validateBudget(budget: Int) {
    // With days at 0 outside repeat mode the minimum is 0, so any budget clears the error.
    val budgetMinimum = when {
      isGarteTia -> yearlyBudget(days, adPricing)
      else -> days * adPricing.minDailyBudget()
    }

    binding!!.run {
      val tilBudget = this.tilBudget as TextInputLayout
      when {
        // Only a budget strictly below the minimum is an error; an equal amount passes.
        budgetMinimum > budget -> {
          tilBudget.isErrorEnabled = true
          val response = viewModel.userConfig.getUserResponse()
          tilBudget.error = getString(R.string.ca_budget_range, budgetMinimum.formatPrice(response?.user?.currency))
        }
        else -> {
          tilBudget.isErrorEnabled = false
          tilBudget.error = null
        }
      }
    }
  }
}
