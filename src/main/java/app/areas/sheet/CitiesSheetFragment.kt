/*
 * Shows a searchable, paged list of cities in a dialog and opens an area picker when a city is
 * tapped. onCreateView inflates the layout and builds the view binding. setupViews wires the
 * listeners and gives the CityAdapter a load-state header and footer. It also builds a fresh Pager
 * over CityPagingSource, keyed by sourceKey, and stores its cached flow on the CitiesViewModel.
 * observeData then starts CitySearchLoader, which collects that flow and submits each page
 * snapshot to the adapter. The view model and adapter are created lazily on first access, and all
 * code reaching them through getLocationViewModel and getAdapter gets the same instances.
 */
package app.areas.sheet

import locations.CityAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.budget.FieldTextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.ui.binding.AdReferenceBinding
import app.ui.binding.DetailsBinding
import app.ui.binding.ImageMessageBinding
import `in`.converted.flyerz.databinding.SheetCitiesBinding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import co.melnoDex.app.data.remote.City
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import `in`.converted.flyerz.R
import app.search.sheets.EditorActionListener
import adapters.DiffCallbackAdapter
import cities2.CitiesViewModel
import app.area.CityPagingSource
import androidx.paging.cachedIn

class CitiesSheetFragment : BaseDialogFragment() {

    /**
     * Holds the inflated views only between onCreateView and onDestroyView; the binding!! accesses
     * in setupViews assume it is set.
     */
    var binding: SheetCitiesBinding? = null
    var items: ArrayList<*>? = null
    /**
     * Key handed to each CityPagingSource; it is read once in setupViews, so changing it later
     * does not affect a stream that is already built.
     */
    var sourceKey: String? = null
    var callback: ((Any?) -> Any?)? = null
    /**
     * Resolved through Koin on the first getLocationViewModel call; NONE means no synchronization,
     * so first access is expected on one thread only.
     */
    val viewModelLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { getViewModel<CitiesViewModel>() }
    /**
     * SheetActionLambda with type 0 is the initializer; getAdapter casts its result to
     * CityAdapter.
     */
    val adapterLazy: Lazy<Any?> = lazy(SheetActionLambda(this, 0))

    /**
     * Returns the same lazily resolved CitiesViewModel, so the base class and this sheet work on
     * one instance.
     */
    override fun getViewModel(): BaseViewModel {
        return getLocationViewModel()
    }

    /**
     * Each required child is looked up in turn, and id is updated before each lookup so that it
     * always names the view being searched for. If, say, btn_save is found but btn_search is not,
     * id still holds R.id.btn_search when control falls through to the exception.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_cities, group, false)
        var id = R.id.btn_save
        val btnSave = ViewBindings.findChildViewById(view, R.id.btn_save) as AppCompatButton?
        if (btnSave != null) {
            id = R.id.btn_search
            val btnSearch = ViewBindings.findChildViewById(view, R.id.btn_search) as TextView?
            if (btnSearch != null) {
                id = R.id.et_search_cities
                val etSearchCities = ViewBindings.findChildViewById(view, R.id.et_search_cities) as AppCompatEditText?
                if (etSearchCities != null) {
                    id = R.id.fl_container
                    val flContainer = ViewBindings.findChildViewById(view, R.id.fl_container) as FrameLayout?
                    if (flContainer != null) {
                        id = R.id.iv_search
                        val ivSearch = ViewBindings.findChildViewById(view, R.id.iv_search) as ImageView?
                        if (ivSearch != null) {
                            id = R.id.l_error
                            val lError = ViewBindings.findChildViewById(view, R.id.l_error) as View?
                            if (lError != null) {
                                // Included layouts are wrapped in their own binding classes before
                                // the next lookup, so a malformed include fails here rather than
                                // later.
                                val errorBinding = AdReferenceBinding.bind(lError)
                                id = R.id.l_no_data
                                val lNoData = ViewBindings.findChildViewById(view, R.id.l_no_data) as View?
                                if (lNoData != null) {
                                    val noDataBinding = ImageMessageBinding.bindImageMessage(lNoData)
                                    id = R.id.loading_view
                                    val loadingView = ViewBindings.findChildViewById(view, R.id.loading_view) as View?
                                    if (loadingView != null) {
                                        val loadingBinding = DetailsBinding.bind(loadingView)
                                        id = R.id.rl_search_interests
                                        val rlSearchInterests =
                                            ViewBindings.findChildViewById(view, R.id.rl_search_interests) as RelativeLayout?
                                        if (rlSearchInterests != null) {
                                            id = R.id.rv_cities_areas
                                            val rvCitiesAreas = ViewBindings.findChildViewById(view, R.id.rv_cities_areas) as RecyclerView?
                                            if (rvCitiesAreas != null) {
                                                id = R.id.tv_close
                                                val tvClose = ViewBindings.findChildViewById(view, R.id.tv_close) as AppCompatTextView?
                                                if (tvClose != null) {
                                                    id = R.id.tv_title
                                                    val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                                                    if (tvTitle != null) {
                                                        // Reached only when all twelve lookups succeeded;
                                                        // the root must be a ConstraintLayout or this cast
                                                        // throws.
                                                        binding = SheetCitiesBinding(
                                                            view as ConstraintLayout, btnSave, btnSearch,
                                                            etSearchCities, flContainer, ivSearch, errorBinding,
                                                            noDataBinding, loadingBinding, rlSearchInterests,
                                                            rvCitiesAreas, tvClose, tvTitle
                                                        )
                                                        val root = binding!!.root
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
        }
        // getResourceName gives the package:type/name form of the id that failed, so the message
        // identifies the missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment itself may
        // live on; any binding!! access after this throws.
        binding = null
    }

    /**
     * Click handlers share one class selected by type: 0 on close, 1 on save, 2 on the error
     * layout's action, 3 on the search button.
     */
    override fun setupViews() {
        (binding!!.tvClose as AppCompatTextView).setOnClickListener(SheetClickListener(this, 0))
        (binding!!.btnSave as AppCompatButton).setOnClickListener(SheetClickListener(this, 1))
        ((binding!!.lError as AdReferenceBinding).tvAction as AppCompatTextView)
            .setOnClickListener(SheetClickListener(this, 2))
        (binding!!.btnSearch as TextView).setOnClickListener(SheetClickListener(this, 3))
        // Text changes and the keyboard action on the search field both route to handlers with
        // type 4.
        val etSearchCities: TextView = binding!!.etSearchCities as AppCompatEditText
        etSearchCities.addTextChangedListener(FieldTextWatcher(this, 4))
        (binding!!.etSearchCities as AppCompatEditText).setOnEditorActionListener(EditorActionListener(this, 4))
        ((binding!!.lNoData as ImageMessageBinding).tvMessage as AppCompatTextView).text =
            getString(R.string.no_result)
        (binding!!.etSearchCities as AppCompatEditText).setText(getLocationViewModel().repository.pendingQuery)
        (binding!!.rvCitiesAreas as RecyclerView).adapter = getAdapter().withLoadStateHeaderAndFooter(
            DiffCallbackAdapter { SheetActionLambda(this, 1)() },
            DiffCallbackAdapter { SheetActionLambda(this, 2)() }
        )
        (binding!!.rvCitiesAreas as RecyclerView).itemAnimator = null
        // The cities list's load states are observed in the view's lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch(block = LoadStateObserverLambda(this))
        // Runs on every setupViews call, so each new view gets a newly built stream rather than
        // the previous one.
        val viewModel = getLocationViewModel()
        // Copied to a local so the Pager factory lambda captures this value rather than reading
        // the field later.
        val key = sourceKey
        // reset is called before the new stream is created and assigned.
        viewModel.reset()
        // Pager calls its factory again on each refresh or invalidation, and the factory stores
        // each new source in locationsState, so the repository always points at the newest source.
        val cityRepository = viewModel.repository
        // Rebuild the paged cities stream for the current key, 20 items per page
        val cityList = Pager(PagingConfig(20)) { CityPagingSource(key, cityRepository).also { cityRepository.locationsState = it } }.flow
        // CitySearchLoader reads citiesFlow when it starts. This assignment must therefore come
        // before observeData launches it, or it would collect an older flow. Upstream paging work
        // runs on Dispatchers.Main.
        viewModel.citiesFlow = cityList.flowOn(Dispatchers.Main)
            .cachedIn(viewModel.viewModelScope)
    }

    /**
     * Uses the fragment's lifecycleScope, not the view's, so collection is tied to the fragment's
     * lifecycle.
     */
    override fun observeData() {
        lifecycleScope.launch(block = CitySearchLoader(this))
    }

    /** Opens the areas of [city]; saving there stores them on the city itself. */
    fun onCityClicked(city: City) {
        // A city with no selectedAreas opens the picker with an empty list; the tag is the
        // companion object's toString.
        AreasSheetFragment.getInstance(city, city.selectedAreas ?: arrayListOf())
            .show(parentFragmentManager, AreasSheetFragment.Companion.toString())
    }

    /**
     * Renaming the property getter keeps it from clashing on the JVM with the explicit getAdapter
     * method.
     */
    @get:JvmName("adapter")
    val adapter: CityAdapter get() = getAdapter()
    val viewModel: CitiesViewModel get() = getLocationViewModel()

    fun getAdapter(): CityAdapter {
        // The lazy is typed Any?, so the value is cast to CityAdapter on every call.
        return adapterLazy.value as CityAdapter
    }

    fun getLocationViewModel(): CitiesViewModel {
        // Same cast pattern as getAdapter; the first call triggers the Koin lookup.
        return viewModelLazy.value as CitiesViewModel
    }

    companion object
}
