/*
 * Shows the budget step (step 5) of the ad onboarding flow as a list of budget options.
 * onCreateView binds the layout's views into a MultiTypeBinding. setupViews builds a
 * BudgetAdapter, picks the option list by the user's country and submits it. When the adapter
 * calls back with a choice, the selected option is stored in the shared activity-scoped
 * AdTargetsViewModel and NavigateToCreationCoroutine is launched. setupListeners observes
 * progressState to keep the step label current, and onResume writes this step's index.
 */
package co.melnoDex.app.ui.adCreationOnboarding.budget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import ad.onboarding.budget.BudgetAdapter
import ad.onboarding.budget.NavigateToCreationCoroutine
import app.dispatch2.DispatchLambda
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import co.melnoDex.app.ui.adCreationOnboarding.AdOnboardingActivity
import com.google.android.material.card.MaterialCardView
import app.ui.binding.MultiTypeBinding
import `in`.converted.flyerz.R
import ad.onboarding.AdTargetsViewModel

class AdOnboardingBudgetFragment : BaseFragment() {

    private val viewModel: AdTargetsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[AdTargetsViewModel::class.java]
    }
    var binding: MultiTypeBinding? = null

    /**
     * Created in setupViews. Its callback reads this field back, which works because the field is
     * assigned before any item can be picked.
     */
    private var adapter: BudgetAdapter? = null

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun setupViews() {
        // Falls back to the literal "EGP" when the user, the currency or the symbol is null.
        adapter = BudgetAdapter(viewModel.repository.getUserResponse()?.user?.currency?.symbol?:"EGP"){
            // Stores the entry at the adapter's selectedPosition in the list currently shown, so
            // that position must be within currentList when the callback fires.
            viewModel.setBudget(adapter!!.currentList[adapter!!.selectedPosition])
            // lifecycleScope belongs to the fragment, not its view, so the launched coroutine is
            // cancelled only when the fragment itself is destroyed.
            lifecycleScope.launch { NavigateToCreationCoroutine(this@AdOnboardingBudgetFragment).invoke() }
        }
        (binding!!.listView as RecyclerView).setHasFixedSize(true)
        (binding!!.listView as RecyclerView).adapter = adapter

        // The offered budgets depend on the user's country
        val list= when(viewModel.repository.getUserResponse()?.user?.country?.id){

            "1"-> viewModel.budgetOptions
            "2"-> viewModel.highBudgetOptions
            else-> viewModel.lowBudgetOptions
        }
        // For example, country id "2" gives highBudgetOptions. A null user, a null country, or any
        // id other than "1" or "2" gives lowBudgetOptions.
        adapter?.submitList(list)
    }

    override fun loadData() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.ad_onboarding_budget_fragment, container, false)
        // Tracks the view that is looked up, to name it if it is missing
        var i = R.id.imageView15
        val imageView15 = ViewBindings.findChildViewById(root, R.id.imageView15) as ImageView?
        if (imageView15 != null) {
            i = R.id.iv_warning
            val ivWarning = ViewBindings.findChildViewById(root, R.id.iv_warning) as ImageView?
            if (ivWarning != null) {
                i = R.id.main_title
                val mainTitle = ViewBindings.findChildViewById(root, R.id.main_title) as TextView?
                if (mainTitle != null) {
                    i = R.id.materialCardView
                    val materialCardView = ViewBindings.findChildViewById(root, R.id.materialCardView) as MaterialCardView?
                    if (materialCardView != null) {
                        i = R.id.rv_budget
                        val rvBudget = ViewBindings.findChildViewById(root, R.id.rv_budget) as RecyclerView?
                        if (rvBudget != null) {
                            i = R.id.tv_step_count
                            val tvStepCount = ViewBindings.findChildViewById(root, R.id.tv_step_count) as TextView?
                            if (tvStepCount != null) {
                                i = R.id.tv_warning
                                val tvWarning = ViewBindings.findChildViewById(root, R.id.tv_warning) as TextView?
                                if (tvWarning != null) {
                                    // Built only once all seven child views were found. The root
                                    // cast requires a ConstraintLayout at the top of the layout.
                                    binding = MultiTypeBinding(
                                        root as ConstraintLayout, imageView15, ivWarning, mainTitle,
                                        materialCardView, rvBudget, tvStepCount, tvWarning
                                    )
                                    return binding!!.root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupListeners() {
        // Registered with viewLifecycleOwner, so setupListeners must run after onCreateView. The
        // observer is then dropped together with the view.
        viewModel.progressState.observe(viewLifecycleOwner){ DispatchLambda(this, 29).updateStepLabel(it) }
    }



    private var isFirstLoad = true

    override fun onDestroyView() {
        super.onDestroyView()
        isFirstLoad = true
        binding = null
    }
    override fun onResume() {
        super.onResume()
        (requireActivity() as AdOnboardingActivity).showToolbar()
        // Runs on every resume, so returning to this step resets the shared progress to 5 even
        // after a later step has changed it.
        viewModel.setProgress(STEP_INDEX)
    }

    companion object {

        private const val STEP_INDEX = 5

    }
}
