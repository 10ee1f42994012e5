/*
 * Shows a bottom sheet with a paged, searchable list of the areas of one city, where the areas the
 * caller already picked appear selected. getInstance sets the city and the selected areas before
 * the sheet is shown. setupViews wires the buttons and stores the trimmed search text in the
 * repository's pendingKey. When a city is set, setupViews also builds a Pager into the view
 * model's areas flow. Each refresh makes a new AreaPagingSource that reads pendingKey. observeData
 * collects that flow and feeds it to the adapter.
 */
package app.areas.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import locations.AreaAdapter
import cities2.CitiesViewModel
import adapters.DiffCallbackAdapter as AreaLoaderAdapter
import app.onboarding.goals.DispatchCallback
import app.area.AreaPagingSource
import app.ui.base.BaseDialogFragment
import co.melnoDex.app.data.remote.Area
import co.melnoDex.app.data.remote.City
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import `in`.converted.flyerz.R
import `in`.converted.flyerz.databinding.SheetAreasBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import ui.hide
import ui.vis

/**
 * AreasSheetFragment
 * bottom sheet list of areas corresponding to the selected city
 */
class AreasSheetFragment :
    BaseDialogFragment() {
    companion object {
        /**
         * function to get AreasSheetFragment
         * @param city - city to display its areas
         * @param selectedAreas list of already selected areas
         * @return AreasSheetFragment
         */
        fun getInstance(city: City?, selectedAreas: ArrayList<Area>) =
            AreasSheetFragment().apply {
                // When city is null, setupViews builds no pager and leaves the view model's areas
                // flow as it was.
                this.city = city
                this.selectedAreas = selectedAreas
            }
    }

    var binding: SheetAreasBinding? = null
    var city: City? = null
    /**
     * The fragment is the ViewModelProvider owner, so the view model belongs to this sheet. The
     * first access calls requireActivity(), so it must come after the fragment is attached.
     */
    private val areasViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this))[CitiesViewModel::class.java]
    }
    override fun getViewModel(): CitiesViewModel = areasViewModel
    @get:JvmName("adapter")
    private val adapter by lazy {
        AreaAdapter { DispatchCallback(this, 14).invoke(it) }
    }

    fun getAdapter() = adapter

    var selectedAreas: ArrayList<Area> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SheetAreasBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setupViews() {
        binding!!.btnBack.setOnClickListener { dismiss() }

        binding!!.btnSave.setOnClickListener { dismiss() }

        binding!!.lError.refreshView.setOnClickListener {
            // refresh() invalidates the current paging source, so the Pager factory builds a new
            // AreaPagingSource with the current pendingKey.
            adapter.refresh()
        }

        binding!!.btnSearch.setOnClickListener {
            hideKeyboard(it)
            adapter.refresh()
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Typing only stores the trimmed key. The list reloads only after the search button or the
        // keyboard action calls refresh.
        binding!!.etSearchAreas.addTextChangedListener(afterTextChanged = { text ->
            text?.trim()?.let { searchText ->
                areasViewModel.repository.pendingKey = searchText.toString()
            }
        })
        binding!!.etSearchAreas.setOnEditorActionListener { _, _, _ ->
            adapter.refresh()
            // Returning true consumes every editor action, whatever its action id.
            true
        }

        binding!!.lNoData.secondChild.text = getString(R.string.no_result)

        // The text listener is attached above, so this setText writes the restored key back into
        // pendingKey trimmed.
        binding!!.etSearchAreas.setText(areasViewModel.repository.pendingKey)

        // The header and footer show prepend and append load states, and their retry buttons
        // re-run the failed page load.
        binding!!.rvAreas.adapter = adapter.withLoadStateHeaderAndFooter(
            header = AreaLoaderAdapter { adapter.retry() },
            footer = AreaLoaderAdapter { adapter.retry() }
        )
        binding!!.rvAreas.itemAnimator = null

        /* observe loading state */
        lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->
                val loadingView = binding?.loadingView?.root ?: return@collectLatest
                // Only a refresh shows the full-screen spinner, so loading more pages at the end
                // of the list leaves it hidden.
                if (loadStates.refresh is LoadState.Loading) loadingView.vis() else loadingView.hide()
            }
        }

        /* load the areas of the selected city */
        city?.let { city ->
            val viewModel = areasViewModel
            viewModel.reset()
            val repository = viewModel.repository
            // Page size is 20. Each new source is also stored as the repository's selectionState.
            // cachedIn keeps loaded pages in viewModelScope, so a later collector replays them
            // instead of loading again.
            viewModel.areas = Pager(PagingConfig(20)) { AreaPagingSource(city, repository.api, repository.pendingKey).also { repository.selectionState = it } }.flow
                .flowOn(Dispatchers.Main)
                .cachedIn(viewModel.viewModelScope)
        }
    }

    override fun observeData() {
        lifecycleScope.launch {
            // collectLatest drops the previous submission when a new PagingData arrives.
            areasViewModel.areas.collectLatest { pagingData ->
                adapter.submitData(lifecycle, pagingData.map { area ->
                    // mark the areas that were already selected
                    area.isSelected = selectedAreas.map { it.id }.contains(area.id)
                    area
                })
            }
        }
    }
}
