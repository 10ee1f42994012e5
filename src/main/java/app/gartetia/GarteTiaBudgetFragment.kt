/*
 * Runs a dialog in which the user sets a number of days and a budget, and checks both against
 * limits before a request is sent. The state lives in the fragment: repeatDays, the budget
 * argument and the binding. GarteTiaClickListener and GarteTiaTextWatcher instances receive the
 * fragment, read or change that state, and call updateRepeatWarning and updateBudgetError to
 * refresh the error and warning views. setupViews must run after onCreateView, since every step
 * goes through binding. Nothing may touch binding after onDestroyView clears it.
 */
package app.gartetia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import app.ads.AdsViewModel
import app.welmetix.ViewModelProviderLambda
import app.onboarding.goals.DispatchCallback
import app.teams.DependencyLookup
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.AddExtraBudgetBinding
import cg.BudgetLimits
import co.melnoDex.app.data.remote.UserResponse
import `in`.converted.flyerz.R
import ui.formatBudget
import ui.getMinBudget
import ui.observe

class GarteTiaBudgetFragment : BaseDialogFragment() {

    private val viewModel: Lazy<*>
    val limits: Lazy<*>
    /**
     * Chosen duration in days. A value of 0 means none is picked, which keeps the warning hidden
     * and makes confirm show tvErrorDuration. Only the increase and decrease clicks change it.
     */
    var repeatDays: Int = 0
    var binding: AddExtraBudgetBinding? = null
    var updateCallback: ((days: String, budget: String?) -> Unit)? = null
    /**
     * Budget passed in the arguments; typed amounts above it show tvInvalidBudget.
     */
    var budget = 0.0

    init {
        // With LazyThreadSafetyMode.NONE the lazies are unsynchronized, so their first read must
        // come from a single thread.
        val mode = LazyThreadSafetyMode.NONE
        viewModel = lazy(mode, ViewModelProviderLambda(this, 21))
        limits = lazy(mode, DependencyLookup(this, 6))
    }

    override fun getViewModel(): BaseViewModel {
        return getAdsViewModel()
    }

    fun getAdsViewModel(): AdsViewModel {
        return viewModel.value as AdsViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = AddExtraBudgetBinding.inflate(inflater, container)
        binding = inflated
        // Both fields hold the same binding: this class and the listeners use binding, while
        // viewBinding is inherited from BaseDialogFragment.
        viewBinding = inflated
        return inflated.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not held. All other code uses binding!!, so any
        // listener firing after this point would throw.
        binding = null
    }


    override fun setupViews() {
        // A missing key and a missing arguments bundle both give 0.0, because Bundle.getDouble
        // defaults to 0.0.
        budget = arguments?.getDouble("budget") ?: 0.0
        // The same text goes into both the valid and the invalid budget lines. The Double prints
        // with its decimal, so 100 becomes "100.0" followed by the currency symbol.
        val budgetText = (getString(
            R.string.ca_summary_valid_budget,
            budget.toString() + " " + getAdsViewModel().appState.getUserResponse()?.user?.currency?.symbol
        ))
        (binding!!.tvValidBudget as TextView).text = budgetText
        (binding!!.tvInvalidBudget as TextView).text = budgetText
        (binding!!.tvTitle as TextView).text = getString(R.string.d_repeat_ad)
        (binding!!.etAddExtraBudget as TextView).hint = getString(R.string.repeat_ad_enter_budget)
        binding!!.tvAddExtraDuration.hint = getString(R.string.repeat_ad_enter_days)
        binding!!.tvSubtitle.visibility = View.VISIBLE


        (binding!!.btnConfirmPayment as TextView).text = getString(R.string.d_repeat_ad)
        // The four buttons share one listener class and are told apart by the type passed in.
        binding!!.ivClose.setOnClickListener(GarteTiaClickListener(fragment = this, type = 0))
        (binding!!.etAddExtraBudget as TextView).addTextChangedListener(
            GarteTiaTextWatcher(this, 1)
        )
        // This watcher only refreshes the warning, so the setText calls made by the increase and
        // decrease clicks also refresh it.
        binding!!.tvAddExtraDuration.addTextChangedListener(
            GarteTiaTextWatcher(this, 2)
        )
        binding!!.btnConfirmPayment.setOnClickListener(GarteTiaClickListener(this, 1))
        binding!!.increase.setOnClickListener(GarteTiaClickListener(this, 2))
        binding!!.decrease.setOnClickListener(GarteTiaClickListener(this, 3))
        (binding!!.etAddExtraBudget as TextView).addTextChangedListener(GarteTiaTextWatcher(this, 0))
    }


    override fun observeData() {
        observe(getAdsViewModel().garteTiaState) { DispatchCallback(this, 29)(it) }
    }

    /**
     * Shows llWarning with the repeat hint only when a duration is set and the typed budget is a
     * nonzero integer within getMinBudget(repeatDays, limits) and maxBudget. Non-numeric text
     * parses to 0 and hides it. While the warning is shown, the budget and duration errors are
     * cleared.
     */
    fun updateRepeatWarning() {
        val budgetInt = ((binding!!.etAddExtraBudget as TextView).text?.toString()?.toIntOrNull() ?: 0)
        val currency = (getAdsViewModel().appState.getUserResponse()?.user?.currency)

        if (repeatDays != 0 && budgetInt != 0 && budgetInt >= getMinBudget(
                repeatDays,
                limits.value as BudgetLimits
            ) && budgetInt <= (limits.value as BudgetLimits).maxBudget
        ) {
            (binding!!.tilBudget as TextInputLayout).isErrorEnabled = false
            binding!!.tvErrorDuration.visibility = View.GONE
            binding!!.llWarning.visibility = View.VISIBLE
            (binding!!.tvDisclaimer as TextView).text = getString(
                R.string.repeat_ad_hint,
                repeatDays.toString(),
                budgetInt.formatBudget(currency)
            )
        } else {
            binding!!.llWarning.visibility = View.GONE
        }
    }

    /**
     * Sets the range error on tilBudget when the budget is below the minimum for the current
     * repeatDays, and clears it otherwise. For example, with a minimum of 50, a budget of 40 sets
     * the error and 50 clears it. Callers pass 0 for blank input, so an empty field shows the
     * error whenever the minimum is above 0.
     */
    fun updateBudgetError(budget: Int) {

        val min = getMinBudget(repeatDays, limits.value as BudgetLimits)

        if (min > budget) {
            (binding!!.tilBudget as TextInputLayout).isErrorEnabled = true
            val currency = (getAdsViewModel().appState.getUserResponse()?.user?.currency)
            (binding!!.tilBudget as TextInputLayout).error = getString(
                R.string.ca_budget_range,
                min.formatBudget(currency)
            )
        } else {
            (binding!!.tilBudget as TextInputLayout).isErrorEnabled = false
            (binding!!.tilBudget as TextInputLayout).error = null
        }
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
