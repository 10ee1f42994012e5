/*
 * Handles the clicks on the cities screen, with kind choosing the action. Kind 0 opens the city
 * sheet for the chosen country, or shows an error if there is no country. Kind 1 opens the country
 * sheet. Kind 2 writes the selection into the shared create-ad state and closes the activity. Any
 * other kind clears the cities. Both sheets report back through CitiesSelectionCallback, which
 * changes the fragment's selectedCountry and selectedCities and then redraws the list.
 */
package cities2

import android.app.Activity
import android.view.View
import co.melnoDex.app.data.remote.City
import `in`.converted.flyerz.R
import app.areas.sheet.CitiesSheetFragment
import app.areas.sheet.CountriesBottomSheet

internal class CitiesClickListener(
    private val fragment: CitiesFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> with(fragment) {
                if (selectedCountry == null) {
                    showError(getString(R.string.ca_select_country))
                } else {
                    // Copies the current cities into a new ArrayList for the sheet. A null
                    // selection gives the sheet an empty list.
                    val cityList = ArrayList(selectedCities ?: emptyList())
                    val countryId = selectedCountry?.id
                    CitiesSheetFragment().apply {
                        items = cityList
                        // Kind 1 replaces the fragment's selectedCities with the list the sheet
                        // returns, then rebuilds the chips.
                        callback = CitiesSelectionCallback(fragment, 1)
                        this.sourceKey = countryId
                    }.show(requireActivity().supportFragmentManager, CitiesSheetFragment.Companion.toString())
                }
            }

            1 -> with(fragment) {
                val country = selectedCountry
                CountriesBottomSheet().apply {
                    this.selectedCountry = country
                    // Kind 2 changes the country and clears the cities only when the picked
                    // country's id differs from the current one.
                    onCountrySelected = CitiesSelectionCallback(fragment, 2)
                }.show(requireActivity().supportFragmentManager, CitiesSheetFragment.Companion.toString())
            }

            2 -> with(fragment) {
                // Checks the areas shown in the adapter, not selectedCities, so the error appears
                // whenever the chip list is empty.
                val isValid = adapter.itemCount != 0

                if (!isValid) {
                    showError(getString(R.string.ca_select_cities))
                }
                if (isValid) {
                    getCreateAdState().entity?.apply {
                        this.selectedCountry = fragment.selectedCountry
                        this.selectedCitiesToDisplay = fragment.selectedCities
                    }
                    val cities = ArrayList<String>()
                    val areas = ArrayList<String>()

                    // Sorts each selected area's id into one of two lists. Parent areas go to the
                    // city ids and the rest go to the area ids. For example, areas [A1 parent, A2
                    // child] give cities=[A1] and areas=[A2].
                    selectedCities?.forEach { city ->
                        city.selectedAreas?.forEach { area ->
                            if (area.isParent) {
                                cities.add(area.id)
                            } else {
                                areas.add(area.id)
                            }
                        }
                    }

                    getCreateAdState().entity?.cities = cities
                    getCreateAdState().entity?.areas = areas

                    // Reports success before closing, so the caller that started this activity
                    // receives RESULT_OK.
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
            }

            else -> with(fragment) {
                // Kinds other than 0 to 2 (the view wired with 3) replace the cities with an empty
                // list, which empties the adapter through refreshSelection.
                selectedCities = ArrayList<City>()
                refreshSelection()
            }
        }
    }
}
