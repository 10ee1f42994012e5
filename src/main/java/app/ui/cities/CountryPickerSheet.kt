/*
 * Shows a dialog sheet that lists countries from a paged remote source and marks the selected one.
 * onCreateView inflates the layout and builds the binding, throwing if any required child view is
 * missing. setupViews wires the click listeners, attaches the paging adapter with load-state
 * header and footer, and switches between spinner, list and error view as the adapter's load
 * states change. It also resets the view model and stores a cached Pager flow in secondaryState.
 * observeData collects that flow and submits each PagingData to the same adapter, so the new pager
 * only reaches the list if setupViews has stored it first.
 */
package app.ui.cities

import adapters.DiffCallbackAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.welmetix.ViewModelProviderLambda
import app.onboarding.goals.DispatchCallback
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.AdReferenceBinding as LayoutErrorBinding
import `in`.converted.flyerz.databinding.LayoutLoadingBinding
import app.ui.binding.SheetSnapchatCountriesBinding
import cities.CountryAdapter
import co.melnoDex.app.data.remote.CountryItem
import app.teams.UserViewModel as CountriesViewModel
import `in`.converted.flyerz.R
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.LazyThreadSafetyMode
import app.cities.SnapchatCountriesPager
import ui.ViewUtils
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class CountryPickerSheet : BaseDialogFragment() {
    override fun getViewModel(): BaseViewModel = viewModel

    companion object {}

    /**
     * Created on first access, with no locking, so it must only be read from one thread.
     */
    private val viewModel: CountriesViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviderLambda(this, 5)() as CountriesViewModel }
    /**
     * One lazily built adapter is shared by setupViews and observeData, so retry, load states and
     * submitted data all act on the same list.
     */
    private val adapter = lazy { CountryAdapter(DispatchCallback(this, 21)) }
    fun getAdapter(): CountryAdapter = adapter.value as CountryAdapter
    /**
     * Compared by snpId in observeData to set each item's isSelected flag.
     */
    var selectedCountry: CountryItem? = null
    var onCountrySelected: ((CountryItem) -> Unit)? = null

    /**
     * Non-null only between onCreateView and onDestroyView; setupViews and the load-state
     * collector dereference it with !!.
     */
    private var binding: SheetSnapchatCountriesBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_snapchat_countries, container, false)
        // Id of the next required view to look up, reported if it is missing
        var missingId = R.id.btn_save
        // Each nested lookup sets missingId before searching, so a null at any level ends the
        // chain and the elvis throws naming that view; for example, if rv_countries is absent, the
        // message names rv_countries.
        val f = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btn_save)?.let { saveButton ->
            missingId = R.id.fl_container
            ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_container)?.let {
                missingId = R.id.l_error
                ViewBindings.findChildViewById<View>(view, R.id.l_error)?.let { errorView ->
                    val errorBinding = LayoutErrorBinding.bind(errorView)
                    missingId = R.id.loading_view
                    ViewBindings.findChildViewById<View>(view, R.id.loading_view)?.let { loadingView ->
                        val loadingBinding = LayoutLoadingBinding.bind(loadingView)
                        missingId = R.id.rv_countries
                        ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_countries)?.let { countriesList ->
                            missingId = R.id.tv_close
                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_close)?.let { close ->
                                missingId = R.id.tv_title
                                // The title view is only checked for presence and is not passed
                                // into the binding.
                                ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)?.let {
                                    val newBinding = SheetSnapchatCountriesBinding(
                                        view as ConstraintLayout, saveButton, errorBinding, loadingBinding, countriesList, close, 2
                                    )
                                    binding = newBinding
                                    newBinding
                                }
                            }
                        }
                    }
                }
            }
        } ?: run {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        }
        this.viewBinding = f
        return f.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, setupViews would fail on binding!! until onCreateView runs again.
        this.binding = null
    }

    override fun setupViews() {
        val binding = binding!!
        binding.closeView.setOnClickListener(CitiesSheetClickListener(this, 0))
        binding.saveButton.setOnClickListener(CitiesSheetClickListener(this, 1))
        (binding.errorBinding.footerView as AppCompatTextView).setOnClickListener(CitiesSheetClickListener(this, 2))
        // Both the header and the footer retry through the shared adapter when tapped.
        binding.countriesList.adapter = getAdapter().withLoadStateHeaderAndFooter(DiffCallbackAdapter { getAdapter().retry() }, DiffCallbackAdapter { getAdapter().retry() })
        binding.countriesList.itemAnimator = null
        // Runs in the view lifecycle scope, so collection stops when the view is destroyed and the
        // binding!! inside is only read while a view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops handling of an older load state as soon as a newer one arrives.
            getAdapter().loadStateFlow.collectLatest { loadStates: CombinedLoadStates ->
                val currentBinding = this@CountryPickerSheet.binding!!
                val viewToHide: ViewGroup
                // While refresh is Loading, the spinner shows and both the list and the error view
                // are hidden; in every other state only the spinner is hidden.
                if (loadStates.refresh is LoadState.Loading) {
                    ViewUtils.show(currentBinding.loadingBinding.rootGroup as LinearLayout)
                    ViewUtils.hide(currentBinding.countriesList)
                    viewToHide = currentBinding.errorBinding.iconView as ConstraintLayout
                } else {
                    viewToHide = currentBinding.loadingBinding.rootGroup as LinearLayout
                }
                ViewUtils.hide(viewToHide)
                val refresh = loadStates.refresh
                if (refresh is LoadState.Error) {
                    val error = refresh.error
                    // Connection failures get the fixed check-internet text; any other error shows
                    // its own message, or the unknown-error text when it has none.
                    val message = if (error is ConnectException || error is UnknownHostException) {
                        getString(R.string.check_internet_connection)
                    } else {
                        error.message ?: getString(R.string.error_unknown)
                    }
                    ViewUtils.show(currentBinding.errorBinding.iconView as ConstraintLayout)
                    (currentBinding.errorBinding.subtitleView as AppCompatTextView).text = message
                    showError(message)
                } else {
                    val sourceStates = loadStates.source
                    if (sourceStates.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached) {
                        if (getAdapter().itemCount < 1) {
                            // Fully loaded but empty: nothing to update
                            return@collectLatest
                        }
                    }
                    // The list is shown again only once the source refresh is idle and at least
                    // one item is present; otherwise it stays hidden from the Loading branch.
                    if (sourceStates.refresh is LoadState.NotLoading) {
                        if (getAdapter().itemCount > 0) {
                            ViewUtils.show(currentBinding.countriesList)
                            ViewUtils.hide(currentBinding.errorBinding.iconView as ConstraintLayout)
                        }
                    }
                }
            }
        }
        val viewModel = viewModel
        // Reset runs before secondaryState is replaced with the new pager flow.
        viewModel.reset()
        // Pages hold 20 items; the factory builds a fresh SnapchatCountriesPager on every refresh.
        // cachedIn keeps loaded pages in viewModelScope, so a new collector reuses them instead of
        // reloading.
        viewModel.secondaryState = Pager(PagingConfig(20), pagingSourceFactory = { SnapchatCountriesPager(viewModel.repository.apiCalls) }).flow.flowOn(Dispatchers.Main)
            .cachedIn(viewModel.viewModelScope)
    }

    override fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // A newer PagingData cancels the pending submission of the previous one.
            viewModel.secondaryState.collectLatest { paging: PagingData<CountryItem> ->
                getAdapter().submitData(lifecycle, paging.map { item: CountryItem ->
                    item.isSelected = item.snpId == selectedCountry?.snpId
                    item
                })
            }
        }
    }
}
