/*
 * Handles clicks on CountriesBottomSheet. Type 0 dismisses the sheet, type 1 confirms the chosen
 * country, and any other type reloads the countries.
 */
package app.areas.sheet

import android.view.View
import `in`.converted.flyerz.R

class SheetClickListener2(private val sheet: CountriesBottomSheet, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                sheet.dismiss()
            }

            1 -> {
                val selected = sheet.selectedCountry
                // With no country chosen, the sheet stays open and shows an error instead of
                // calling onCountrySelected.
                if (selected == null) {
                    sheet.showError(sheet.getString(R.string.ca_select_country))
                } else {
                    val cb = sheet.onCountrySelected
                    cb?.invoke(selected)
                    sheet.dismiss()
                }

            }
            else -> {
                val viewModel = sheet.getViewModel()
                viewModel.loadCountries()
            }
        }
    }
}
