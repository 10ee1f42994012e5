/*
 * Screen where the user picks a country and then cities or areas, shown as chips in a flexbox
 * RecyclerView backed by LocationAdapter. setupViews loads the starting country and cities from
 * the shared CreateAdState. Clicks go to CitiesClickListener, and sheet results and chip removals
 * go to CitiesSelectionCallback. Both change this fragment's internal fields and then call
 * refreshSelection or updateEmptyState. binding only exists between onCreateView and
 * onDestroyView, so every binding!! use must fall inside that window.
 */
package cities2

import locations.LocationAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.Area
import co.melnoDex.app.data.remote.City
import co.melnoDex.app.data.remote.CountryItem
import com.google.android.flexbox.FlexboxLayoutManager
import app.dialog.CreateAdState
import app.ui.binding.CitiesFragmentBinding
import databinding.NoDataBinding
import `in`.converted.flyerz.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CitiesFragment : BaseFragment() {

    /**
     * The chosen country. While it is null, the city sheet will not open.
     */
    internal var selectedCountry: CountryItem? = null
    /**
     * Cities chosen for selectedCountry; each one holds its own selectedAreas, from which the
     * chips are built.
     */
    internal var selectedCities: List<City>? = null
    /**
     * Set in onCreateView and cleared in onDestroyView. It is null whenever no view exists.
     */
    internal var binding: CitiesFragmentBinding? = null
    internal val viewModel: CitiesViewModel by viewModel()
    private val createAdViewModel: CreateAdState by inject()

    /**
     * Adapter callback kind 0 removes the tapped area from both the chips and selectedCities.
     */
    internal val adapter: LocationAdapter =
        LocationAdapter(CitiesSelectionCallback(fragment = this, kind = 0), 0)

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Maps four views to listener kinds 0 to 3, so each view's action is set only by the number
     * passed here.
     */
    override fun setupListeners() {
        binding!!.errorContainer.setOnClickListener(CitiesClickListener(fragment = this, kind = 0))
        binding!!.contentLayout.setOnClickListener(CitiesClickListener(fragment = this, kind = 1))
        binding!!.cancelButton.setOnClickListener(CitiesClickListener(fragment = this, kind = 2))
        binding!!.loadingState.setOnClickListener(CitiesClickListener(fragment = this, kind = 3))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates without attaching to the container. The required children are then looked up
        // one by one.
        val root = inflater.inflate(R.layout.cities_fragment, container, false)
        // Id of the required child view that is looked up next; reported if it is missing
        var missingId = R.id.btn_save
        // If any lookup returns null, the block ends early and leaves missingId on the view that
        // was not found.
        run {
            val saveButton = ViewBindings.findChildViewById(root, R.id.btn_save) as AppCompatButton? ?: return@run
            missingId = R.id.iv_next
            val iv_next = ViewBindings.findChildViewById(root, R.id.iv_next) as AppCompatImageView? ?: return@run
            missingId = R.id.iv_next_country
            val iv_next_country = ViewBindings.findChildViewById(root, R.id.iv_next_country) as AppCompatImageView? ?: return@run
            missingId = R.id.l_no_data
            val l_no_data = ViewBindings.findChildViewById(root, R.id.l_no_data) as View? ?: return@run
            val imageMessage = NoDataBinding.bind(l_no_data)
            missingId = R.id.rl_search_cities
            val rl_search_cities = ViewBindings.findChildViewById(root, R.id.rl_search_cities) as RelativeLayout? ?: return@run
            missingId = R.id.rl_select_countries
            val rl_select_countries = ViewBindings.findChildViewById(root, R.id.rl_select_countries) as RelativeLayout? ?: return@run
            missingId = R.id.rv_cities
            val locationsRecycler = ViewBindings.findChildViewById(root, R.id.rv_cities) as RecyclerView? ?: return@run
            missingId = R.id.tv_delete_all
            val tv_delete_all = ViewBindings.findChildViewById(root, R.id.tv_delete_all) as AppCompatTextView? ?: return@run
            missingId = R.id.tv_search_cities
            val searchTextView = ViewBindings.findChildViewById(root, R.id.tv_search_cities) as TextView? ?: return@run
            missingId = R.id.tv_select_country
            val countryTextView = ViewBindings.findChildViewById(root, R.id.tv_select_country) as TextView? ?: return@run
            missingId = R.id.tv_selected_cities
            val subtitleView = ViewBindings.findChildViewById(root, R.id.tv_selected_cities) as TextView? ?: return@run

            binding = CitiesFragmentBinding(
                root as ConstraintLayout,
                saveButton,
                iv_next,
                iv_next_country,
                imageMessage,
                rl_search_cities,
                rl_select_countries,
                locationsRecycler,
                tv_delete_all,
                searchTextView,
                countryTextView,
                subtitleView
            )
            // Returning here exits onCreateView, so the exception below is reached only when a
            // view is missing.
            return binding!!.root
        }
        val resourceName = root.resources.getResourceName(missingId)
        // The message names the missing view by its resource name instead of its numeric id.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears binding so the fragment holds no views after they are destroyed. Any later
        // binding!! call would throw.
        binding = null
    }

    override fun setupViews() {
        // If the state has no entity, both fields stay null and the list starts empty.
        selectedCountry = getCreateAdState().entity?.selectedCountry
        selectedCities = getCreateAdState().entity?.selectedCitiesToDisplay
        binding!!.subtitleView.text = selectedCountry?.name
        refreshSelection()
        binding!!.reasonInput.secondChild.text = getString(R.string.ca_no_cities_selected)
        binding!!.reasonsRecycler.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            setFlexDirection(0)
            setJustifyContent(0)
        }
        // The adapter is built with the fragment, so it keeps its items across view rebuilds.
        binding!!.reasonsRecycler.adapter = adapter
        updateEmptyState()
    }

    internal fun updateEmptyState() {
        // Exactly one of these two views shows: the no-data layout when there are no chips,
        // otherwise the view that clears all cities.
        binding!!.reasonInput.layoutView.isVisible = adapter.items.isEmpty()
        binding!!.loadingState.isVisible = adapter.items.isNotEmpty()
    }

    /**
     * Turns selectedCities into the flat list of chips. If a city with id "-1" exists and is
     * selected, the result is a single selected Area with that city's name and id. Otherwise all
     * selectedAreas are joined in order. For example, X[a, b] and Y[null] give [a, b].
     */
    internal fun buildSelectedAreas(): ArrayList<Area> {
        val areas = arrayListOf<Area>()
        val naCity = selectedCities?.firstOrNull { it.id == "-1" }

        when {
            naCity != null && naCity.isSelected -> {
                // A selected city with id "-1" is shown as a single area instead of the per-city areas
                areas.add(Area(name = naCity.name, id = naCity.id).apply {
                    this.isSelected = true
                })
            }
            else -> {
                selectedCities?.forEach { city ->
                    areas.addAll(city.selectedAreas ?: emptyList())
                }
            }
        }

        return areas
    }

    internal fun getCreateAdState(): CreateAdState = createAdViewModel

    internal fun refreshSelection() {
        buildSelectedAreas()
        val intSet = buildSelectedAreas()
        // Hands the adapter a new list of the built areas, so later in-place removals do not touch
        // the built list.
        adapter.items = ArrayList<Any>(intSet)
        // A full refresh, because the whole list has been replaced.
        adapter.notifyDataSetChanged()
        updateEmptyState()
    }

    override fun loadData() {
    }
}
