package co.melnoDex.app.data.remote

import yp.b_2

/**
 * Every field defaults to null, so any key may be absent.
 */
data class AreaPoint(
        @b_2("distanceUnit") val distanceUnit: String? = null,
        @b_2("latitude") val latitude: Double? = null,
        @b_2("longitude") val longitude: Double? = null,
        @b_2("radius") val radius: Int? = null,
)
