/*
 * Same flow as the behaviour search, for demographic targets: the selection lives in the shared
 * view model's pendingTargets, seeded from the arguments, sent with each fetchDemographics call
 * and reset in onDestroyView. Clicks go to DemographicsClickListener and state changes to
 * DemographicsStateObserver, each choosing its behaviour from an action number, so those classes
 * read binding, adapter, onSelected and performSearch from this sheet, which keeps them public.
 */
package app.search.sheets

import app.ui.binding.ImageMessageBinding
import app.ui.binding.DetailsBinding
import app.ui.binding.AdReferenceBinding
import androidx.appcompat.widget.AppCompatEditText
import android.widget.TextView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.ads.create.CreateAdViewModel
import app.adapters2.TargetTreeAdapter
import app.ui.base.BaseBindingDialogFragment
import app.ui.binding.TargetsDialogBinding
import co.melnoDex.app.data.remote.Targets
import extras.getTargetList
import `in`.converted.flyerz.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.observe

class DemographicSearchSheet : BaseBindingDialogFragment() {
    @get:JvmName("viewModel")
    val viewModel: CreateAdViewModel by sharedViewModel()

    override fun getViewModel() = viewModel
    /**
     * Action 1 makes the observer open a clicked target's children instead of rendering search
     * state.
     */
    val adapter: TargetTreeAdapter by lazy { TargetTreeAdapter(DemographicsStateObserver(this, 1)) }
    var onSelected: ((ArrayList<Targets>) -> Unit)? = null

    var binding: TargetsDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding = TargetsDialogBinding.inflate(inflater, container)
        viewBinding = binding!!
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset because other screens share this view model and would otherwise see these picks.
        viewModel.pendingTargets = ArrayList()
        binding = null
    }

    override fun setupViews() {
        viewModel.pendingTargets = arguments?.getTargetList() ?: ArrayList()

        (binding!!.toolbarBinding as DetailsBinding).primaryView.setOnClickListener(DemographicsClickListener(this, 0))
        binding!!.rootView.setOnClickListener(DemographicsClickListener(this, 1))
        (binding!!.errorBinding as AdReferenceBinding).footerView.setOnClickListener(DemographicsClickListener(this, 2))

        binding!!.btnSearch.setOnClickListener(DemographicsClickListener(this, 3))
        (binding!!.searchInput as AppCompatEditText).setOnEditorActionListener { _, _, _ ->
            performSearch()
            true
        }
        binding!!.rvList.adapter = adapter
        (binding!!.searchInput as AppCompatEditText).hint = getString(R.string.search_for_demographics)
        ((binding!!.noDataBinding as ImageMessageBinding).secondaryView as TextView).text = getString(R.string.no_result)
        (binding!!.titleView as TextView).text = getString(R.string.demographics)

        performSearch()
    }

    override fun observeData() {
        // Action 0 renders the loading, result and error states of each search.
        observe(viewModel.successState, DemographicsStateObserver(this, 0))
    }

    fun performSearch() {
        hideKeyboard(binding!!.btnSearch)
        // The query is trimmed, and null when the input has no text; the pending IDs go along with
        // it.
        viewModel.fetchDemographics((binding!!.searchInput as AppCompatEditText).text?.toString()?.trim(), ArrayList(viewModel.pendingTargets.map { it.id }))
    }
}
