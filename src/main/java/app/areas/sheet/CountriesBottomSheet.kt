/*
 * Shows a bottom sheet that lists countries and returns the one the user picks. onCreateView
 * inflates the layout, checks that each required child view exists and builds a CountriesBinding.
 * setupViews wires the close, save and retry clicks, installs an empty list adapter and asks the
 * view model to load countries. observeData forwards the view model's countries state to a
 * SheetStateHandler. Tapping an item only records it, while save passes the recorded country to
 * onCountrySelected and dismisses the sheet.
 */
package app.areas.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MultiTypeListAdapter
import app.ui.base.BaseDialogFragment
import app.ui.binding.AdReferenceBinding
import app.ui.binding.CountriesBinding
import app.ui.binding.DetailsBinding
import co.melnoDex.app.data.remote.CountryItem
import `in`.converted.flyerz.R
import kotlin.LazyThreadSafetyMode
import cities2.CitiesViewModel
import ui.LiveDataExtensions

class CountriesBottomSheet : BaseDialogFragment() {
    /**
     * Written by the adapter's item callback. It becomes null if the item is not a CountryItem,
     * and then save does nothing.
     */
    var selectedCountry: CountryItem? = null
    var onCountrySelected: ((CountryItem) -> Unit)? = null

    var countryAdapter:MultiTypeListAdapter? = null

    var binding: CountriesBinding? = null

    /**
     * Created on first access without locking, so it should only be touched from one thread. It is
     * scoped to this fragment.
     */
    @get:JvmName("viewModel")
    private val viewModel: CitiesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[CitiesViewModel::class.java]
    }

    override fun getViewModel() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.sheet_countries, container, false)
        // Each lookup fails at once through missingView instead of going on with null.
        // fl_container and tv_title are only checked for presence, and their results are not kept.
        val btnSave = view.findViewById<AppCompatButton>(R.id.btn_save) ?: missingView(view, R.id.btn_save)
        view.findViewById<FrameLayout>(R.id.fl_container) ?: missingView(view, R.id.fl_container)
        val errorView = view.findViewById<View>(R.id.l_error) ?: missingView(view, R.id.l_error)
        val errorBinding = AdReferenceBinding.bind(errorView)
        val loadingView = view.findViewById<View>(R.id.loading_view) ?: missingView(view, R.id.loading_view)
        val loading = DetailsBinding.bindLoading(loadingView)
        val rvCountries = view.findViewById<RecyclerView>(R.id.rv_countries) ?: missingView(view, R.id.rv_countries)
        val tvClose = view.findViewById<AppCompatTextView>(R.id.tv_close) ?: missingView(view, R.id.tv_close)
        view.findViewById<TextView>(R.id.tv_title) ?: missingView(view, R.id.tv_title)

        // The cast assumes the inflated root is a ConstraintLayout. Any other root type throws
        // ClassCastException here.
        val countriesBinding = CountriesBinding(
            root = view as ConstraintLayout,
            btnSave = btnSave,
            errorBinding = errorBinding,
            loading = loading,
            rvCountries = rvCountries,
            btnClose = tvClose,
        )
        // Stored both in the base class's viewBinding and in binding. setupViews dereferences
        // binding with !!, so it must run after this point.
        viewBinding = countriesBinding
        binding = countriesBinding

        return view
    }

    /**
     * The return type is Nothing, which lets the elvis lookups above be typed as non-null views.
     */
    private fun missingView(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the !! calls in setupViews would throw until onCreateView sets binding
        // again.
        binding = null
    }

    override fun setupViews() {
        binding!!.btnClose.setOnClickListener { dismiss() }
        binding!!.btnSave.setOnClickListener {
            selectedCountry?.let { country ->
                onCountrySelected?.invoke(country)
                dismiss()
            }
        }
        binding!!.errorBinding.footerView.setOnClickListener {
            viewModel.loadCountries()
        }
        // The list starts empty, and the callback stores whatever item it receives as the current
        // selection.
        countryAdapter = MultiTypeListAdapter(emptyList(), { item ->
            selectedCountry = item as? CountryItem
        }, 3)
        binding!!.rvCountries.adapter = countryAdapter
        // This is the initial load. The error footer's click listener repeats the same call as a
        // retry.
        viewModel.loadCountries()
    }

    override fun observeData() {
        LiveDataExtensions.observe(this, viewModel.countriesState, SheetStateHandler(this, 1))
    }
}
