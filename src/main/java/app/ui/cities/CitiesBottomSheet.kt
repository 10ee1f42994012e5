/*
 * Shows a bottom sheet with a paged list of cities, some of which may be marked as selected.
 * onCreateView inflates the layout and checks the required child views one by one. It records
 * which ID it is checking, so a missing view raises an exception that names it. setupViews wires
 * the buttons and adapter and starts watching load states for the life of the view. It also
 * assigns a new Pager flow to the view model. observeData collects whatever viewModel.citiesFlow
 * holds when it runs, so that flow must be assigned before then.
 */
package app.ui.cities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import adapters.DiffCallbackAdapter as LoadingStateAdapter
import cities.CityAdapter
import app.cities.SnapchatCitiesPager
import app.teams.UserViewModel
import co.melnoDex.app.data.remote.City
import `in`.converted.flyerz.R
import app.ui.binding.AdReferenceBinding as LayoutErrorBinding
import `in`.converted.flyerz.databinding.LayoutLoadingBinding
import `in`.converted.flyerz.databinding.SheetSnapchatCitiesBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CitiesBottomSheet : BaseDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; setupViews and the load-state handler
     * force-unwrap it, so they must only run while the view exists.
     */
    var binding: SheetSnapchatCitiesBinding? = null

    /**
     * Cities to show as already selected; page items are matched against these by id as they are
     * mapped.
     */
    var selectedCities: ArrayList<City>? = null

    /**
     * Read once when setupViews builds the pager, so later changes do not affect the current flow.
     */
    var query: String? = null

    /**
     * Receives the cities marked selected when save is tapped; if it is null, save only dismisses
     * the sheet.
     */
    var onCitiesSelected: ((ArrayList<City>) -> Unit)? = null

    internal val viewModel: UserViewModel by viewModel()

    /**
     * Created on first access from the shared factory instance, so each sheet keeps a single
     * adapter across view recreation.
     */
    internal val adapter: CityAdapter by lazy(CitiesViewModelFactory.INSTANCE)

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.sheet_snapchat_cities, container, false)
        // Holds the ID of the view being checked, so the exception below can name the first one
        // that is missing.
        var id = R.id.btn_save
        val btnSave = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btn_save)
        if (btnSave != null) {
            id = R.id.fl_container
            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_container) != null) {
                id = R.id.l_error
                val errorView = ViewBindings.findChildViewById<View>(view, R.id.l_error)
                if (errorView != null) {
                    val lError = LayoutErrorBinding.bind(errorView)
                    id = R.id.loading_view
                    val loadingRoot = ViewBindings.findChildViewById<View>(view, R.id.loading_view)
                    if (loadingRoot != null) {
                        val loadingView = LayoutLoadingBinding.bind(loadingRoot)
                        id = R.id.rv_cities
                        val rvCities = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_cities)
                        if (rvCities != null) {
                            id = R.id.tv_close
                            val tvClose = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_close)
                            if (tvClose != null) {
                                id = R.id.tv_title
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                                    // Reached only once every required view is found; the
                                    // container and title are checked but not kept in the binding.
                                    val content = SheetSnapchatCitiesBinding(
                                        view as ConstraintLayout,
                                        btnSave,
                                        lError,
                                        loadingView,
                                        rvCities,
                                        tvClose
                                    )
                                    binding = content
                                    viewBinding = content
                                    return content.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if rv_cities is missing, id still holds R.id.rv_cities and its resource
        // name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the sheet holds no destroyed views, and any later binding!! call would
        // throw.
        binding = null
    }

    override fun setupViews() {
        with(binding!!) {
            // Action codes: 0 closes the sheet, 1 saves, 2 retries.
            tvClose.setOnClickListener(CitiesClickListener(this@CitiesBottomSheet, 0))
            btnSave.setOnClickListener(CitiesClickListener(this@CitiesBottomSheet, 1))
            lError.tvRetry.setOnClickListener(CitiesClickListener(this@CitiesBottomSheet, 2))

            // The header and the footer each get a loading-state adapter whose action calls
            // adapter.retry().
            rvCities.adapter = adapter.withLoadStateHeaderAndFooter(
                LoadingStateAdapter(CitiesActionLambda(this@CitiesBottomSheet)),
                LoadingStateAdapter(CitiesActionLambda(this@CitiesBottomSheet))
            )
            // With no item animator, list changes are applied without animation.
            rvCities.itemAnimator = null
        }

        // Load-state handling ends with the sheet's view, not the view model's.
        viewLifecycleOwner.lifecycleScope.launch { CitiesPagingCollector(this@CitiesBottomSheet).collect() }

        // Copied to a local so the pager factory uses the query present now, even when it runs
        // again after a source is invalidated.
        val currentQuery = query
        viewModel.reset()
        val repository = viewModel.repository
        // Uses a page size of 20 and passes an "all cities" City with id "-1". Loading runs on
        // Dispatchers.IO, and cachedIn shares the loaded pages within the view model scope.
        viewModel.citiesFlow = Pager(PagingConfig(20)) { SnapchatCitiesPager(City(getString(R.string.ca_all_cities), "-1"), repository.apiCalls, currentQuery) }
            .flow
            .flowOn(Dispatchers.IO)
            .cachedIn(viewModel.viewModelScope)
    }

    override fun observeData() {
        // Runs on the fragment's lifecycleScope, not the view's, unlike the load-state collection.
        lifecycleScope.launch { CitiesStateCollector(this@CitiesBottomSheet).collect() }
    }

    companion object
}
