/*
 * Gson-mapped targeting lists of cities, areas and countries; each list stays null when omitted.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class Targeting(
    @SerializedName("cities")
    val cities: List<String>? = null,

    @SerializedName("areas")
    val areas: List<String>? = null,

    @SerializedName("countries")
    val countries: List<String>? = null
)
