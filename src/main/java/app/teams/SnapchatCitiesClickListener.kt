/*
 * Routes clicks on the Snapchat cities screen by kind: 0 closes it, 1 opens the city sheet, 2
 * opens the country picker, 3 saves and returns RESULT_OK, and any other kind clears the cities.
 * The sheets report back through SnapchatCitiesCallback, using kind 1 for cities and kind 2 for
 * the country, and that callback updates the activity's selection.
 */
package app.teams

import android.app.Activity
import android.view.View
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.cities.SnapchatCitiesActivity
import app.dialog.CreateAdState
import app.ui.cities.CitiesBottomSheet
import app.ui.cities.CountryPickerSheet
import `in`.converted.flyerz.R

class SnapchatCitiesClickListener(
    private val activity: SnapchatCitiesActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                SnapchatCitiesActivity.Companion
                activity.finish()
            }
            1 -> {
                SnapchatCitiesActivity.Companion
                // The city sheet is queried by the country's snpId, so without a country an error
                // is shown and no sheet opens.
                if (activity.selectedCountry == null) {
                    activity.showError(activity.getString(R.string.ca_select_country))
                } else {
                    val sheetCompanion = CitiesBottomSheet.Companion
                    // The sheet gets a copy, so its edits reach the activity only through the
                    // callback.
                    val selected = ArrayList(activity.selectedCities ?: emptyList())
                    val snpId = activity.selectedCountry?.snpId
                    val callback = SnapchatCitiesCallback(activity, 1)
                    val sheet = CitiesBottomSheet()
                    sheet.selectedCities = selected
                    sheet.onCitiesSelected = callback
                    sheet.query = snpId
                    // The companion's toString value serves as the fragment tag.
                    sheet.show(activity.supportFragmentManager, sheetCompanion.toString())
                }
            }
            2 -> {
                SnapchatCitiesActivity.Companion
                val sheetCompanion = CountryPickerSheet.Companion
                val country = activity.selectedCountry
                val callback = SnapchatCitiesCallback(activity, 2)
                val sheet = CountryPickerSheet()
                sheet.selectedCountry = country
                sheet.onCountrySelected = callback
                sheet.show(activity.supportFragmentManager, sheetCompanion.toString())
            }
            3 -> {
                SnapchatCitiesActivity.Companion
                // Validation counts the adapter's items rather than selectedCities, so the list on
                // screen decides; with zero items the error is shown and the screen stays open.
                val hasCities = activity.adapter.itemCount != 0
                if (!hasCities) activity.showError(activity.getString(R.string.ca_select_cities))
                // Both writes use a safe call, so a null snapChatAdEntity skips them but the
                // screen still returns RESULT_OK.
                if (hasCities) {
                    (activity.createAdState as CreateAdState).snapChatAdEntity?.selectedCountry = activity.selectedCountry
                    (activity.createAdState as CreateAdState).snapChatAdEntity?.selectedCities = activity.selectedCities
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
            else -> {
                SnapchatCitiesActivity.Companion
                activity.selectedCities = arrayListOf()
                activity.refreshSelectedCities()
            }
        }
    }
}
