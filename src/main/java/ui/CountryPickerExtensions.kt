package ui

import com.hbb20.CountryCodePicker

/** Shows the country of [nameCode] (e.g. "EG"); a blank code leaves the picker's country. */
fun CountryCodePicker.setupCountry(nameCode: String?) {
    if (!nameCode.isNullOrBlank()) setCountryForNameCode(nameCode)
}

fun CountryCodePicker.bindCountry(nameCode: String) = setupCountry(nameCode)
