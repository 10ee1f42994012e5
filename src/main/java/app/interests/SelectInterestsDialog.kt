/*
 * A dialog fragment for searching and picking interest targets, backed by a paged list.
 * onCreateView looks up each required child view in turn and builds the binding, throwing if any
 * child is absent. setupViews copies savedInterests into the view model's targets, wires the
 * listeners and the flexbox RecyclerView, then starts a new paged search that excludes the already
 * chosen ids. observeData collects the view model's flows for as long as the lifecycle lasts. The
 * view model's targets list is shared state: it is set in setupViews and emptied in onDestroyView,
 * so savedInterests must be set, as newInstance does, before the view is created.
 */
package app.interests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import app.budget.FieldTextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.recyclerview.widget.RecyclerView

import co.melnoDex.app.data.remote.Targets

import com.google.android.flexbox.FlexboxLayoutManager

import app.ui.binding.AdReferenceBinding
import app.ui.binding.DetailsBinding
import app.ui.binding.DialogInterestsBinding
import app.ui.binding.ImageMessageBinding

import `in`.converted.flyerz.R

import app.search.sheets.EditorActionListener

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import app.ui.base.BaseBindingDialogFragment
import app.ui.base.BaseViewModel
import app.targets.InterestsAdapter
import interests.InterestsViewModel
import app.interests.model.SearchSourceFactory
import adapters.DiffCallbackAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.paging.cachedIn

class SelectInterestsDialog : BaseBindingDialogFragment() {

    private var _binding: DialogInterestsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window _binding is null
     * and this throws.
     */
    val binding get() = _binding!!
    /**
     * Starting selection; setupViews copies it into the view model's targets, and null is treated
     * as an empty list.
     */
    var savedInterests: ArrayList<Targets>? = null
    var onSelectionChanged: ((ArrayList<Targets>) -> Unit)? = null
    /**
     * Resolved through Koin on first access; NONE skips locking, so it relies on being read from
     * the fragment's lifecycle callbacks on a single thread.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) { getViewModel<InterestsViewModel>() }
    /**
     * Built on first use by SheetActionLambda(this, 0); adapterViewModel casts the value to
     * InterestsAdapter.
     */
    private val adapterViewModelLazy = lazy(SheetActionLambda(this, 0))

    /**
     * Gives the base fragment the interests view model as its BaseViewModel.
     */
    override fun getViewModel(): BaseViewModel = interestsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Pans the window instead of resizing it when the keyboard opens, so the search field
        // stays in view.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val view = inflater.inflate(R.layout.dialog_interests, container, false)
        // Id of the required child that is looked up last; reported if it is missing.
        var missingId = R.id.btn_save
        // Each lookup first stores its id in missingId, so a failed check drops straight to the
        // throw with that id; for example, a missing rv_interests reports R.id.rv_interests.
        val btnSave = ViewBindings.findChildViewById(view, R.id.btn_save) as AppCompatButton?
        if (btnSave != null) {
            missingId = R.id.btn_search
            val btnSearch = ViewBindings.findChildViewById(view, R.id.btn_search) as TextView?
            if (btnSearch != null) {
                missingId = R.id.et_select_interests
                val etSelectInterests = ViewBindings.findChildViewById(view, R.id.et_select_interests) as AppCompatEditText?
                if (etSelectInterests != null) {
                    missingId = R.id.iv_search
                    // iv_search, rl_search_interests and tv_title are only checked for presence
                    // and are not kept in the binding.
                    if ((ViewBindings.findChildViewById(view, R.id.iv_search) as ImageView?) != null) {
                        missingId = R.id.l_error
                        val errorLayout = ViewBindings.findChildViewById<View>(view, R.id.l_error)
                        if (errorLayout != null) {
                            // Included layouts are wrapped in their own bindings before being
                            // passed to DialogInterestsBinding.
                            val errorView = AdReferenceBinding.bindImageStatus(errorLayout)
                            missingId = R.id.l_no_data
                            val noDataLayout = ViewBindings.findChildViewById<View>(view, R.id.l_no_data)
                            if (noDataLayout != null) {
                                val noDataView = ImageMessageBinding.bindImageMessage(noDataLayout)
                                missingId = R.id.l_toolbar
                                val toolbarLayout = ViewBindings.findChildViewById<View>(view, R.id.l_toolbar)
                                if (toolbarLayout != null) {
                                    val toolbar = DetailsBinding.bindToolbar(toolbarLayout)
                                    missingId = R.id.loading_view
                                    val loadingLayout = ViewBindings.findChildViewById<View>(view, R.id.loading_view)
                                    if (loadingLayout != null) {
                                        val loading = DetailsBinding.bindLoading(loadingLayout)
                                        missingId = R.id.rl_search_interests
                                        if ((ViewBindings.findChildViewById(view, R.id.rl_search_interests) as RelativeLayout?) != null) {
                                            missingId = R.id.rv_interests
                                            val rvInterests = ViewBindings.findChildViewById(view, R.id.rv_interests) as RecyclerView?
                                            if (rvInterests != null) {
                                                missingId = R.id.tv_title
                                                if ((ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?) != null) {
                                                    // The layout root must be a ConstraintLayout, or
                                                    // this cast throws.
                                                    val root = view as ConstraintLayout
                                                    _binding = DialogInterestsBinding(
                                                        root, btnSave, btnSearch, etSelectInterests, errorView,
                                                        noDataView, toolbar, loading, rvInterests, 0
                                                    )
                                                    // The base class receives the same binding through
                                                    // viewBinding.
                                                    viewBinding = _binding!!
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form, which makes the error message
        // identify the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Emptying targets means a later dialog starts again from its own savedInterests, and nulling
     * _binding makes binding throw after this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        interestsViewModel.apply {
            targets = arrayListOf()
        }
        _binding = null
    }


    override fun setupViews() {
        interestsViewModel.apply {
            targets = savedInterests ?: arrayListOf()
        }
        // Each listener receives this fragment and a number that selects its action.
        binding.toolbar.ivBack.setOnClickListener(BottomSheetClickListener(this, 0))
        binding.errorView.footerView.setOnClickListener(BottomSheetClickListener(this, 1))
        binding.btnSearch.setOnClickListener(BottomSheetClickListener(this, 2))
        binding.etSelectInterests.addTextChangedListener(FieldTextWatcher(this, 2))
        binding.etSelectInterests.setOnEditorActionListener(EditorActionListener(this, 2))
        binding.btnSave.setOnClickListener(BottomSheetClickListener(this, 3))

        (binding.noDataView.tvMessage as TextView).setText(getString(R.string.no_result))

        // Shows the query already held by the repository, so the field matches the search that is
        // about to run.
        binding.etSelectInterests.setText(interestsViewModel.repository.query)

        // Load-state header and footer adapters are placed around the interests adapter, so paging
        // progress and errors appear at the ends of the list.
        binding.rvInterests.adapter = adapterViewModel.withLoadStateHeaderAndFooter(
            DiffCallbackAdapter { SheetActionLambda(this, 1)() },
            DiffCallbackAdapter { SheetActionLambda(this, 2)() }
        )
        // With no item animator, changed items are redrawn in place without change animations.
        binding.rvInterests.itemAnimator = null
        binding.rvInterests.layoutManager =
            FlexboxLayoutManager(requireContext()).apply {
                // In Flexbox, 0 is FlexDirection.ROW and JustifyContent.FLEX_START, so items run
                // left to right, start-aligned, and wrap onto new lines.
                setFlexDirection(0)
                setJustifyContent(0)
            }

        // Runs in lifecycleScope and is cancelled when the fragment's lifecycle ends.
        lifecycleScope.launch { PagingCollector(this@SelectInterestsDialog).run() }

        // Restart the interests search, passing the ids of the already selected targets.
        val interests = interestsViewModel
        interests.stopLoading()
        val search = interests.repository
        // The ids are copied in before the Pager is built, so the source factory sees the current
        // selection.
        search.selectedIds = ArrayList(interests.targets.map { it.id })
        // Pages hold 20 items; cachedIn keeps the paged data in viewModelScope so it outlives this
        // view and can be shared by collectors.
        interests.searchJob = Pager(PagingConfig(20), pagingSourceFactory = SearchSourceFactory(search, 0)).flow.flowOn(Dispatchers.Main)
            .cachedIn(interests.viewModelScope)
    }

    override fun observeData() {
        lifecycleScope.launch { InterestsFlowCollector(this@SelectInterestsDialog).run() }
    }

    val adapterViewModel: InterestsAdapter
        get() = adapterViewModelLazy.value as InterestsAdapter

    val interestsViewModel: InterestsViewModel
        get() = viewModelLazy.value as InterestsViewModel

    companion object {
        /**
         * The list is only stored here; it is read in setupViews when the view is set up.
         */
        fun newInstance(list: ArrayList<Targets>) =
            SelectInterestsDialog().apply {
                savedInterests = list
            }
    }

}
