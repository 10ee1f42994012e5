package co.melnoDex.app.data.remote.snapchat

import co.melnoDex.app.data.remote.CountryItem
import co.melnoDex.app.data.remote.Targets
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any partial targeting is valid. Ages are strings and need
 * parsing before numeric comparison.
 */
data class Targeting(
    @field:b_2("country")
    val country: CountryItem? = null,
    @field:b_2("cities")
    val cities: List<Targets>? = null,
    @field:b_2("gender")
    val gender: String? = null,
    @field:b_2("os")
    val os: String? = null,
    @field:b_2("maxAge")
    val maxAge: String? = null,
    @field:b_2("minAge")
    val minAge: String? = null,
    @field:b_2("interests")
    val interests: List<Targets>? = null
)
