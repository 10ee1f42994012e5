/*
 * Pairs nullable lists of city and zone strings under the JSON keys cities and zones.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class UpdateProfileRequest(

    @SerializedName("cities")
    var cities: ArrayList<String>?,

    @SerializedName("zones")
    var zones: ArrayList<String>?
)
