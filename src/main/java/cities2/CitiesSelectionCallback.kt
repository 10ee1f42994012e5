/*
 * One callback for three sources, chosen by kind: 0 is a chip removal from the adapter, 1 is the
 * city sheet's result, and anything else is the country sheet's result. Each branch changes the
 * fragment's selectedCities and then updates the list and the empty state.
 */
package cities2

import co.melnoDex.app.data.remote.Area
import co.melnoDex.app.data.remote.City
import co.melnoDex.app.data.remote.CountryItem

internal class CitiesSelectionCallback(
    private val fragment: CitiesFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override operator fun invoke(item: Any?) {
        when (kind) {
            0 -> with(fragment) {
                val area = item as Area
                // Drops any city whose id matches the area's id, which covers the "-1" single-chip
                // case. A null selection becomes an empty list.
                selectedCities = selectedCities?.filterNot { it.id == area.id } ?: ArrayList<City>()
                selectedCities?.forEach { city ->
                    city.selectedAreas = ArrayList(city.selectedAreas?.filterNot { it.id == area.id }.orEmpty())
                }
                // Removes the chip from the adapter directly instead of rebuilding the list from
                // selectedCities.
                adapter.items.removeAll { (it as Area).id == area.id }
                adapter.notifyDataSetChanged()
                updateEmptyState()
            }

            1 -> with(fragment) {
                selectedCities = item as ArrayList<City>
                refreshSelection()
            }

            else -> with(fragment) {
                val country = item as CountryItem

                // Picking the same country again keeps the current cities. A different country
                // resets them to empty.
                if (selectedCountry?.id != country.id) {
                    selectedCountry = country
                    binding!!.subtitleView.text = selectedCountry?.name
                    selectedCities = ArrayList<City>()
                    refreshSelection()
                }
            }
        }
    }
}
