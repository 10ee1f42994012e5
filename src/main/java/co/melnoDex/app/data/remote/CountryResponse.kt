package co.melnoDex.app.data.remote

import java.util.ArrayList

import serialization.JsonName

/**
 * The list and its entries may be null; defaultCountry is declared non-null.
 */
data class CountryResponse(
    @JsonName("countries")
    var countries: ArrayList<CountryItem?>?,
    @JsonName("defaultCountry")
    var defaultCountry: CountryItem,

)
