/*
 * Lets the user search behaviour targets in a dialog and pick some of them, keeping the picks in
 * the shared CreateAdViewModel's pendingTargets. setupViews seeds that list from the arguments and
 * starts a search. Each search sends the trimmed query with the pending IDs to fetchBehaviours,
 * and observeData switches between the loading, no-data, list and error views as successState
 * changes. Confirming hands a copy of the pending list to onSelected, and onDestroyView empties it
 * again.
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
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.Targets
import extras.getTargetList
import `in`.converted.flyerz.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import state.ErrorState
import state.LoadingState
import state.SuccessState
import ui.observe
import ui.prepareList

class BehaviourSearchSheet : BaseBindingDialogFragment() {
    /**
     * Without this the property's JVM getter would be named getViewModel(), clashing with the
     * overridden function below; renaming it lets both exist.
     */
    @get:JvmName("viewModel")
    val viewModel: CreateAdViewModel by sharedViewModel()

    override fun getViewModel() = viewModel

    /**
     * Created on first use in setupViews; the adapter's callback goes to a ResultStateHandler
     * built with this sheet and action 1.
     */
    val adapter: TargetTreeAdapter by lazy { TargetTreeAdapter(ResultStateHandler(this, 1)) }
    var onSelected: ((ArrayList<Targets>) -> Unit)? = null

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! below needs the view to
     * exist or it throws.
     */
    var binding: TargetsDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Pans the window instead of resizing it, so the keyboard does not shrink the dialog's
        // layout.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding = TargetsDialogBinding.inflate(inflater, container)
        viewBinding = binding!!
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is shared with other screens through sharedViewModel, so the pending
        // picks are reset here to keep them from carrying into the next sheet that uses it.
        viewModel.pendingTargets = ArrayList()
        binding = null
    }

    override fun setupViews() {
        viewModel.pendingTargets = arguments?.getTargetList() ?: ArrayList()

        (binding!!.toolbarBinding as DetailsBinding).primaryView.setOnClickListener { dismiss() }
        binding!!.rootView.setOnClickListener {
            // A copy is passed, so later reassignment or edits of pendingTargets do not alter the
            // list the caller received.
            onSelected?.invoke(ArrayList(viewModel.pendingTargets))
            dismiss()
        }
        (binding!!.errorBinding as AdReferenceBinding).footerView.setOnClickListener { performSearch() }

        binding!!.btnSearch.setOnClickListener { performSearch() }
        (binding!!.searchInput as AppCompatEditText).setOnEditorActionListener { _, _, _ ->
            performSearch()
            // Returning true consumes the editor action.
            true
        }
        binding!!.rvList.adapter = adapter
        (binding!!.searchInput as AppCompatEditText).hint = getString(R.string.search_for_behaviours)
        ((binding!!.noDataBinding as ImageMessageBinding).secondaryView as TextView).text = getString(R.string.no_result)
        (binding!!.titleView as TextView).text = getString(R.string.behaviour)

        performSearch()
    }

    override fun observeData() {
        observe(viewModel.successState) { state ->
            when (state) {
                is LoadingState -> {
                    (binding!!.noDataBinding as ImageMessageBinding).rootView.visibility = View.GONE
                    binding!!.rvList.visibility = View.GONE
                    (binding!!.errorBinding as AdReferenceBinding).rootView.visibility = View.GONE
                    (binding!!.loadingBinding as DetailsBinding).root.visibility = View.VISIBLE

                }
                is SuccessState -> {
                    // A null payload or null data gives null results, which end up as the no-data
                    // view and an empty adapter.
                    val results = (state.data as BaseResponse<ArrayList<Targets>>?)?.data
                    val targets = prepareList(results)
                    (binding!!.loadingBinding as DetailsBinding).root.visibility = View.GONE
                    (if (targets.isNullOrEmpty()) (binding!!.noDataBinding as ImageMessageBinding).rootView else binding!!.rvList).visibility = View.VISIBLE
                    adapter.targets = ArrayList<Targets>(targets ?: ArrayList())
                    adapter.notifyDataSetChanged()
                }
                is ErrorState -> {
                    // The lambda is the retry action and repeats the same search.
                    handleError(state) {
                        performSearch()
                    }
                }
            }
        }
    }

    fun performSearch() {
        hideKeyboard(binding!!.btnSearch)
        // The query is null when the input has no text; for example input "  running " with two
        // pending targets sends "running" and their two IDs.
        viewModel.fetchBehaviours((binding!!.searchInput as AppCompatEditText).text?.toString()?.trim(), ArrayList(viewModel.pendingTargets.map { it.id }))
    }
}
