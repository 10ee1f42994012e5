/*
 * Lets the user search paged interests, toggle them in a flexbox list and hand the selection to
 * callback on save. setupViews seeds targetsViewModel.targets from selectedInterests and wires the
 * views before setupSearch builds a pager whose sources read the current query. observeData maps
 * the adapter's refresh state onto the loading, error, empty and list views. The adapter's toggles
 * edit targets directly, and onDestroyView swaps that list for an empty one.
 */
package app.interests2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.createad.snapchat.SnapChatTargetsViewModel
import adapters.DiffCallbackAdapter
import app.targets.InterestsAdapter
import app.ui.base.BaseBindingDialogFragment
import app.ui.base.BaseViewModel
import interests3.InterestsPagingSource
import co.melnoDex.app.data.remote.Targets
import com.google.android.flexbox.FlexboxLayoutManager
import `in`.converted.flyerz.R
import `in`.converted.flyerz.databinding.DialogSnapchatInterestsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class InterestsDialogFragment : BaseBindingDialogFragment() {

    private var _binding: DialogSnapchatInterestsBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so code that can run after the view is gone
     * must use _binding instead, as observeData does.
     */
    val binding get() = _binding!!

    /**
     * Kept equal to the search field's text by its listener, and read each time the pager factory
     * creates a source.
     */
    var query: String? = null
    var selectedInterests: ArrayList<Targets>? = null
    var callback: ((ArrayList<Targets>) -> Unit)? = null

    val targetsViewModel: SnapChatTargetsViewModel by viewModel()

    override fun getViewModel(): BaseViewModel = targetsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val inflated = DialogSnapchatInterestsBinding.inflate(inflater, container, false)
        _binding = inflated
        viewBinding = inflated
        return inflated.root
    }

    /**
     * Built on first use; its two lambdas add or remove the toggled item in the view model's
     * targets.
     */
    val adapterFactory by lazy {
        InterestsAdapter(
            { targets -> targetsViewModel.targets.add(targets) },
            { targets -> targetsViewModel.targets.remove(targets) }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Gives the view model a new empty list, leaving the list already passed to callback
        // untouched.
        targetsViewModel.targets = arrayListOf()
        _binding = null
    }

    override fun setupViews() {
        targetsViewModel.targets = selectedInterests ?: arrayListOf()
        binding.apply {
            lToolbar.primaryView.setOnClickListener { dismiss() }
            lError.footerView.setOnClickListener { adapterFactory.retry() }
            btnSearch.setOnClickListener { adapterFactory.refresh() }
            etSelectInterests.apply {
                addTextChangedListener {
                    query = it?.toString()
                }
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // Routes the keyboard's search key through the same refresh as the button;
                        // returning true marks the action as handled.
                        btnSearch.performClick()
                        true
                    } else {
                        false
                    }
                }
            }
            btnSave.setOnClickListener {
                callback?.invoke(targetsViewModel.targets)
                dismiss()
            }
            lNoData.secondChild.text = getString(R.string.no_result)
            // Setting the text fires the listener above, so query takes the stored
            // repository.query before setupSearch builds the first paging source.
            etSelectInterests.setText(targetsViewModel.repository.query)
            rvInterests.apply {
                adapter = adapterFactory.withLoadStateHeaderAndFooter(
                    DiffCallbackAdapter { adapterFactory.retry() },
                    DiffCallbackAdapter { adapterFactory.retry() }
                )
                itemAnimator = null
                val flexBoxLayoutManager = FlexboxLayoutManager(requireContext())
                flexBoxLayoutManager.setFlexDirection(0)
                flexBoxLayoutManager.setJustifyContent(0)
                layoutManager = flexBoxLayoutManager
            }
        }
        setupSearch()
    }

    private fun setupSearch() {
        targetsViewModel.resetSearch()
        // The paging source receives a copy of the ids of the already selected interests
        val selectedIds = ArrayList<String?>(targetsViewModel.targets.map { it.id })
        val repository = targetsViewModel.repository
        // Loads 20 items per page; each load (and each search refresh) uses the text typed last.
        targetsViewModel.targetsFlow = Pager(PagingConfig(20)) {
            // The query and the newly created source are saved on the repository every time this
            // factory runs.
            repository.query = query
            InterestsPagingSource(repository.api, repository.getCurrentUser()?.user?.country?.snpId, query, selectedIds)
                .also { repository.state = it }
        }.flow
            .flowOn(Dispatchers.Main)
            .cachedIn(targetsViewModel.viewModelScope)
        // The pager's flow is cached in the view model's scope, and collectLatest hands the newest
        // PagingData to the adapter.
        lifecycleScope.launch {
            targetsViewModel.targetsFlow?.collectLatest { adapterFactory.submitData(it) }
        }
    }

    override fun observeData() {
        lifecycleScope.launch {
            adapterFactory.loadStateFlow.collect { loadStates ->
                val refresh = loadStates.refresh
                // Null-checked because this lifecycleScope collection can still get states after
                // onDestroyView has cleared _binding.
                _binding?.apply {
                    loadingView.root.isVisible = refresh is LoadState.Loading
                    lError.root.isVisible = refresh is LoadState.Error
                    // When a finished refresh gives zero items, such as a search matching nothing,
                    // both the no-data view and the list show.
                    lNoData.root.isVisible = refresh is LoadState.NotLoading && adapterFactory.itemCount == 0
                    rvInterests.isVisible = refresh is LoadState.NotLoading
                }
            }
        }
    }

    companion object
}
