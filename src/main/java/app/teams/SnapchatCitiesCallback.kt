/*
 * Receives results for the Snapchat cities screen, chosen by kind. Kind 0 removes one city from
 * the selection and the adapter, kind 1 replaces the selection with the city sheet's result, and
 * any other kind switches the country and clears the cities.
 */
package app.teams

import android.widget.TextView
import co.melnoDex.app.data.remote.City
import co.melnoDex.app.data.remote.CountryItem
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.cities.SnapchatCitiesActivity
import app.onboarding.goals.DispatchCallback

class SnapchatCitiesCallback(
    private val activity: SnapchatCitiesActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val city = p1 as City
                // Matches by id, so every entry with the removed city's id is dropped; a null
                // selection becomes an empty list.
                activity.selectedCities =
                    activity.selectedCities?.filter { it.id != city.id }
                        ?.toCollection(ArrayList()) ?: arrayListOf()

                val adapter = activity.adapter
                adapter.items.removeAll(
                    DispatchCallback(city, 20) as (Any) -> Boolean
                )
                // The whole list is redrawn, and then the empty state is rechecked because the
                // last city may have just been removed.
                adapter.notifyDataSetChanged()
                activity.updateEmptyState()
            }
            1 -> {
                activity.selectedCities = p1 as ArrayList<City>
                activity.refreshSelectedCities()
            }
            else -> {
                val country = p1 as CountryItem?
                if (activity.selectedCountry?.snpId != country?.snpId) {
                    activity.selectedCountry = country
                    (activity.binding.vLineBudget as TextView).text = country?.name
                    activity.selectedCities = arrayListOf()
                    activity.refreshSelectedCities()
                }
            }
        }
    }
}
