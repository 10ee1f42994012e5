/*
 * Shows a dialog that lists countries with a search box. The caller sets countries and
 * selectedCountry before show, and setupViews passes them to a CountryAdapter with this fragment
 * as its OnCountrySelectedListener. Each text change in the search field runs the adapter's
 * filter, and the cancel button goes through a ClickDispatcher. The activity's CountryViewModel is
 * kept in activityViewModel, apart from this fragment's own instance.
 */
package app.intro.country

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import app.ui.clicks.ClickDispatcher
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.CountryItem
import `in`.converted.flyerz.databinding.SheetCountriesIntroBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

class CountriesSheetFragment : BaseDialogFragment(), OnCountrySelectedListener {
    private var adapter: CountryAdapter? = null
    private var binding: SheetCountriesIntroBinding? = null
    /**
     * Scoped to this fragment. activityViewModel is the activity-scoped instance.
     */
    private val countryViewModel by viewModel<CountryViewModel>()
    var activityViewModel: CountryViewModel? = null
    override fun getViewModel(): BaseViewModel = countryViewModel
    var countries: ArrayList<CountryItem> = arrayListOf()
    var selectedCountry: CountryItem? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SheetCountriesIntroBinding.inflate(inflater, container, false)
        viewBinding = binding
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setupViews() {
        activityViewModel = requireActivity().getViewModel<CountryViewModel>()

        adapter = CountryAdapter(this, selectedCountry)
        binding!!.rvCountries.adapter = adapter
        adapter?.apply {
            // Both fields point at the caller's ArrayList, so until a filter runs, the full and
            // filtered lists are one object.
            allCountries = countries
            filteredCountries = countries
            // The list goes to the differ, but getItemCount and binding read filteredCountries.
            differ.submitList(allCountries, null)
        }
        binding!!.tvCancel.setOnClickListener(ClickDispatcher(this, 19))

        binding!!.etSearch.addTextChangedListener { text ->
            adapter?.filter?.filter(text.toString())
        }
    }

    override fun observeData() {}

    override fun showProgress() {

    }
}
