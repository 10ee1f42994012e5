package co.melnoDex.app.data.remote

import yp.b_2

/**
 * A null list is distinct from an empty one, so callers should check both.
 */
data class Targeting(
    @b_2("cities")
    val cities: List<String>? = null,

    @b_2("areas")
    val areas: List<String>? = null,

    @b_2("countries")
    val countries: List<String>? = null
)
