/*
 * Groups audience targeting criteria into one model that Gson serializes: category lists, location
 * and age range.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Only areaPoints carries an explicit SerializedName, so Gson matches the other fields by their
 * property names.
 */
data class DetailsTargeting(
    var interests: ArrayList<Targets>? = null,
    var behaviors: ArrayList<Targets>? = null,
    var demographics: ArrayList<Targets>? = null,
    var gender: String?,
    var cities: List<City>? = null,
    var areas: List<Area>? = null,
    val country: CountryItem?,
    val minAge: String? = null,
    val maxAge: String? = null,
    @field:SerializedName("areaPoints")
    val areaPoints: List<AreaPoint>? = null,
)
