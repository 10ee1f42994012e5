/*
 * Carries targeting choices decoded by Gson: one country, city and interest lists that share the
 * Targets type, and gender, os and age bounds kept as strings. Every field defaults to null, so
 * any key the JSON omits stays null.
 */
package co.melnoDex.app.data.remote.snapchat

import co.melnoDex.app.data.remote.CountryItem
import co.melnoDex.app.data.remote.Targets
import com.google.gson.annotations.SerializedName

data class Targeting(
    @field:SerializedName("country")
    val country: CountryItem? = null,
    @field:SerializedName("cities")
    val cities: List<Targets>? = null,
    @field:SerializedName("gender")
    val gender: String? = null,
    @field:SerializedName("os")
    val os: String? = null,
    @field:SerializedName("maxAge")
    val maxAge: String? = null,
    @field:SerializedName("minAge")
    val minAge: String? = null,
    @field:SerializedName("interests")
    val interests: List<Targets>? = null
)
