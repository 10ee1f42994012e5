/*
 * Shows a dialog with three clickable views, and one class, DialogButtonClickListener, handles all
 * of their clicks. Each listener is given this fragment and an action code of 0, 1 or 2. The
 * fragment inflates TargetsSheetBinding and wires the listeners in setupViews. It also exposes
 * CreateAdState, BudgetLimits and FiltersViewModel so the listener can read the user and rewrite
 * the ad entity. buildMinimumBudget pairs the minimum total budget from BudgetLimits with the
 * user's currency.
 */
package app.aisuggestions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

import app.dialog.CreateAdState
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.TargetsSheetBinding

import cg.BudgetLimits
import org.koin.android.ext.android.get

import co.melnoDex.app.data.remote.MinimumBudget


class AiSuggestionsDialogFragment : BaseDialogFragment() {

    override fun getViewModel(): BaseViewModel = getLocationsAdapter()

    private var binding: TargetsSheetBinding? = null

    /**
     * Koin resolves the instance on the first read of value; LazyThreadSafetyMode.NONE adds no
     * locking around that first read.
     */
    val createAdViewModel: Lazy<CreateAdState> = lazy(
        LazyThreadSafetyMode.NONE
    ) { get<CreateAdState>() }

    val validationsViewModel: Lazy<BudgetLimits> = lazy(
        LazyThreadSafetyMode.NONE
    ) { get<BudgetLimits>() }

    /**
     * The ViewModel is obtained through this fragment's own ViewModelStore, so it is scoped to
     * this fragment.
     */
    private val locationsAdapter: Lazy<FiltersViewModel> = lazy(
        LazyThreadSafetyMode.NONE
    ) { (this as ViewModelStoreOwner).getViewModel(FiltersViewModel::class) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TargetsSheetBinding.inflateTargetsSheet(inflater, container)
        return binding!!.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the destroyed view hierarchy from being held; any binding!!
        // read after this point throws.
        binding = null
    }

    override fun setupViews() {
        binding!!.run {
            createAiText.setOnClickListener(
                DialogButtonClickListener(this@AiSuggestionsDialogFragment, 0)
            )

            // Points on the shared ad entity are cleared each time views are set up, before any
            // click can run either creation path.
            createAdViewModel.value.adEntity?.points = null

            (manualText as TextView).setOnClickListener(
                DialogButtonClickListener(this@AiSuggestionsDialogFragment, 1)
            )

            (closeIcon as ImageView).setOnClickListener(DialogButtonClickListener(this@AiSuggestionsDialogFragment, 2))
        }
    }

    override fun observeData() {

    }

    fun buildMinimumBudget(): MinimumBudget {
        return MinimumBudget(
            validationsViewModel.value.minTotalBudget(),
            getLocationsAdapter().userStore.getUserResponse()?.user?.currency
        )
    }

    fun getLocationsAdapter(): FiltersViewModel {
        return locationsAdapter.value
    }

}
