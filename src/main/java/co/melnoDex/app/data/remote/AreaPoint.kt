/*
 * Describes a centre point, radius and distance unit, where every field defaults to null when not
 * given.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class AreaPoint(
        @SerializedName("distanceUnit") val distanceUnit: String? = null,
        @SerializedName("latitude") val latitude: Double? = null,
        @SerializedName("longitude") val longitude: Double? = null,
        @SerializedName("radius") val radius: Int? = null,
)
