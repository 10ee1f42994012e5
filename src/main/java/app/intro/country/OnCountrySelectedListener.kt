package app.intro.country

/** Receives the country tapped in a [CountryAdapter] row; the row's tap hands the country to it. */
interface OnCountrySelectedListener
