/*
 * Wraps the decoded countries; the list and its items may be null, while defaultCountry is typed
 * non-null.
 */
package co.melnoDex.app.data.remote

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class CountryResponse(
    @SerializedName("countries")
    var countries: ArrayList<CountryItem?>?,
    @SerializedName("defaultCountry")
    var defaultCountry: CountryItem,

)
