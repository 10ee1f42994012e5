/*
 * Shows the Snapchat ad's chosen country and cities, and lets the user act on them through click
 * handlers. setupViews reads the country and the city list once from the shared ad-creation state.
 * refreshSelectedCities copies the cities into the adapter, which lays them out as a wrapping
 * flexbox list. updateEmptyState then shows either the no-data panel or the delete-all button,
 * depending on whether the adapter has any items. onCreate assigns the lateinit binding before it
 * calls super.onCreate, and the view methods depend on that binding.
 */
package co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.cities

import androidx.activity.result.ActivityResultLauncher

import android.content.Intent

import android.app.Activity

import android.os.Bundle
import co.melnoDex.app.data.remote.City
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView

import co.melnoDex.app.data.remote.CountryItem

import app.dialog.CreateAdState
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.teams.SnapchatCitiesClickListener
import app.teams.SnapchatCitiesCallback
import app.teams.DependencyLookup
import app.teams.UserViewModel as SnapchatCitiesViewModel
import app.welmetix.ViewModelProviderLambda
import app.onboarding.goals.ActivityCompanion
import app.ui.binding.SnapchatCitiesBinding
import databinding.NoDataBinding
import databinding.ToolbarBinding

import com.google.android.flexbox.FlexboxLayoutManager

import `in`.converted.flyerz.R

import locations.LocationAdapter

import kotlin.LazyThreadSafetyMode

class SnapchatCitiesActivity : BaseActivity() {

    /**
     * Assigned only in onCreate, from views found by id; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SnapchatCitiesBinding
    /**
     * Created on first access with mode NONE, which uses no locking, so it should only be touched
     * from one thread.
     */
    val citiesViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelProviderLambda(this, 3))
    /**
     * Resolved lazily in the same way; setupViews casts it to CreateAdState, which throws
     * ClassCastException if the lookup yields another type.
     */
    val createAdState by lazy(LazyThreadSafetyMode.NONE, DependencyLookup(this, 0))
    /**
     * Both fields stay null until setupViews copies them from the ad entity, and they stay null if
     * the entity has no value for them.
     */
    var selectedCountry: CountryItem? = null
    var selectedCities: List<City>? = null

    /**
     * Created along with the activity object, before any view exists; refreshSelectedCities
     * replaces its items as a whole.
     */
    val adapter = LocationAdapter(SnapchatCitiesCallback(this@SnapchatCitiesActivity, 0), 1)

    companion object {
        @JvmField
        val launcher = ActivityCompanion(19, 0)

        // Starts this screen through the caller's result launcher with an explicit intent and no
        // extras, so the screen takes its input from the shared ad state and not from the intent.
        fun launch(activity: Activity, launcher: ActivityResultLauncher<Intent>) =
            launcher.launch(Intent(activity, SnapchatCitiesActivity::class.java))
    }

    /**
     * Registers only click handlers; every listener is the same class, given this activity and its
     * own index from 0 to 4.
     */
    override fun setupObservers() {
        binding.tvTitleEndsIn.primaryView.setOnClickListener(SnapchatCitiesClickListener(this@SnapchatCitiesActivity, 0))
        binding.barrierBudget.setOnClickListener(SnapchatCitiesClickListener(this@SnapchatCitiesActivity, 1))
        binding.tvValueBudget.setOnClickListener(SnapchatCitiesClickListener(this@SnapchatCitiesActivity, 2))
        binding.barrierDuration.setOnClickListener(SnapchatCitiesClickListener(this@SnapchatCitiesActivity, 3))
        binding.tvDeleteAll.setOnClickListener(SnapchatCitiesClickListener(this@SnapchatCitiesActivity, 4))
    }

    /**
     * The cast throws ClassCastException if the lazy provider returns a different view model type.
     */
    override fun getViewModel(): BaseViewModel = citiesViewModel as SnapchatCitiesViewModel

    override fun setupViews() {
        // If snapChatAdEntity is null, the safe calls leave both fields null; the country text
        // below then becomes null and the list empty.
        selectedCountry = (createAdState as CreateAdState).snapChatAdEntity?.selectedCountry
        selectedCities = (createAdState as CreateAdState).snapChatAdEntity?.selectedCities
        binding.vLineBudget.text = selectedCountry?.name
        // Fills the adapter before it is attached below; the RecyclerView shows these items once
        // the adapter is set on it.
        refreshSelectedCities()
        binding.tvTitleDuration.secondChild.text =
            getString(R.string.sc_no_selected_cities_countries)
        // The flexbox layout manager places the city items side by side and wraps them onto new
        // lines, instead of one item per row.
        binding.tvValueDuration.layoutManager = FlexboxLayoutManager(this).apply {
            setFlexDirection(0)
            setJustifyContent(0)
        }
        binding.tvValueDuration.adapter = adapter
        // Recomputes the empty state after the adapter is attached, so the panels match the items
        // just loaded.
        updateEmptyState()
    }

    /**
     * Every viewType branch reads the same adapter.items, so the result depends only on whether
     * that list is empty. For example, zero cities shows the no-data panel and hides delete-all,
     * while one or more cities does the reverse, so exactly one of the two is visible.
     */
    fun updateEmptyState() {
        val selectedCities = when (adapter.viewType) {
            0 -> adapter.items
            1 -> adapter.items
            else -> adapter.items
        }

        binding.tvTitleDuration.clNoData.visibility =
            if (selectedCities.isEmpty()) View.VISIBLE else View.GONE

        binding.tvDeleteAll.visibility = if (selectedCities.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun loadData() {

    }

    /**
     * Copies selectedCities into a new list of Any for the adapter, so later changes to the
     * adapter's list leave selectedCities untouched. A null selection becomes an empty list. Both
     * viewType branches do the same assignment and full redraw.
     */
    fun refreshSelectedCities() {
        val tempList: ArrayList<Any> = arrayListOf()
        tempList.addAll(this.selectedCities ?: arrayListOf())
        when (adapter.viewType) {
            0 -> {
                adapter.items = tempList
                adapter.notifyDataSetChanged()
            }
            else -> {
                adapter.items = tempList
                adapter.notifyDataSetChanged()
            }
        }
        // Runs after the items change, so the no-data panel and the delete-all button follow the
        // new count.
        updateEmptyState()

    }

    /**
     * Looks up each required child view in a fixed order and records its id in missingId just
     * before the lookup. The first absent view stops the chain, and its id is reported in the
     * exception thrown at the end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(R.layout.activity_snapchat_cities, null, false)
        // Id of the view being looked up, reported if it is missing from the layout
        var missingId = R.id.btn_save
        val btnSave = ViewBindings.findChildViewById(view, R.id.btn_save) as AppCompatButton?
        if (btnSave != null) {
            missingId = R.id.iv_next
            val ivNext = ViewBindings.findChildViewById(view, R.id.iv_next) as AppCompatImageView?
            if (ivNext != null) {
                missingId = R.id.iv_next_country
                val ivNextCountry = ViewBindings.findChildViewById(view, R.id.iv_next_country) as AppCompatImageView?
                if (ivNextCountry != null) {
                    missingId = R.id.l_no_data
                    val lNoData = ViewBindings.findChildViewById(view, R.id.l_no_data) as View?
                    if (lNoData != null) {
                        val noDataBinding = NoDataBinding.bind(lNoData)
                        missingId = R.id.l_toolbar
                        val lToolbar = ViewBindings.findChildViewById(view, R.id.l_toolbar) as View?
                        if (lToolbar != null) {
                            val toolbarBinding = ToolbarBinding.bind(lToolbar)
                            missingId = R.id.rl_search_cities
                            val rlSearchCities = ViewBindings.findChildViewById(view, R.id.rl_search_cities) as RelativeLayout?
                            if (rlSearchCities != null) {
                                missingId = R.id.rl_select_countries
                                val rlSelectCountries = ViewBindings.findChildViewById(view, R.id.rl_select_countries) as RelativeLayout?
                                if (rlSelectCountries != null) {
                                    missingId = R.id.rv_cities
                                    val rvCities = ViewBindings.findChildViewById(view, R.id.rv_cities) as RecyclerView?
                                    if (rvCities != null) {
                                        missingId = R.id.tv_city_title
                                        val tvCityTitle = ViewBindings.findChildViewById(view, R.id.tv_city_title) as TextView?
                                        if (tvCityTitle != null) {
                                            missingId = R.id.tv_country_title
                                            val tvCountryTitle = ViewBindings.findChildViewById(view, R.id.tv_country_title) as TextView?
                                            if (tvCountryTitle != null) {
                                                missingId = R.id.tv_delete_all
                                                val tvDeleteAll = ViewBindings.findChildViewById(view, R.id.tv_delete_all) as AppCompatTextView?
                                                if (tvDeleteAll != null) {
                                                    missingId = R.id.tv_search_cities
                                                    val tvSearchCities = ViewBindings.findChildViewById(view, R.id.tv_search_cities) as TextView?
                                                    if (tvSearchCities != null) {
                                                        missingId = R.id.tv_select_country
                                                        val tvSelectCountry =
                                                            ViewBindings.findChildViewById(view, R.id.tv_select_country) as TextView?
                                                        if (tvSelectCountry != null) {
                                                            missingId = R.id.tv_selected_cities
                                                            val tvSelectedCities =
                                                                ViewBindings.findChildViewById(view, R.id.tv_selected_cities) as TextView?
                                                            if (tvSelectedCities != null) {
                                                                missingId = R.id.tv_title
                                                                val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                                                                if (tvTitle != null) {
                                                                    // All lookups succeeded; the binding is assigned
                                                                    // before setContentView and super.onCreate, so every
                                                                    // later read of binding finds it initialized.
                                                                    binding = SnapchatCitiesBinding(
                                                                        view as ConstraintLayout,
                                                                        btnSave, ivNext, ivNextCountry, noDataBinding,
                                                                        toolbarBinding, rlSearchCities, rlSelectCountries,
                                                                        rvCities, tvCityTitle, tvCountryTitle, tvDeleteAll,
                                                                        tvSearchCities, tvSelectCountry, tvSelectedCities,
                                                                        tvTitle
                                                                    )
                                                                    setContentView(binding.root)
                                                                    super.onCreate(savedInstanceState)
                                                                    // Returning here skips the failure path below, which
                                                                    // is reached only when a lookup returned null.
                                                                    return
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
                }
            }
        }
        // missingId still holds the id of the first view not found; for example, it is rv_cities
        // when every view before it was present. getResourceName turns that id into a readable
        // name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
