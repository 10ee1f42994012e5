package app.ui.cities

import android.view.View

// action: 0 closes the sheet, 1 returns the selected country, any other value retries loading
class CitiesSheetClickListener(
    private val sheet: CountryPickerSheet,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                sheet.dismiss()
            }
            1 -> {
                // The callback gets selectedCountry as it stands; without a callback the sheet
                // just closes.
                sheet.selectedCountry?.let { sheet.onCountrySelected?.invoke(it) }
                sheet.dismiss()
            }
            else -> {
                sheet.getAdapter().retry()
            }
        }
    }
}
