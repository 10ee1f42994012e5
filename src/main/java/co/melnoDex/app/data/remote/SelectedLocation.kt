/*
 * A location given by id and coordinates; only radius can change after construction.
 */
package co.melnoDex.app.data.remote

data class SelectedLocation(

    val id: Long,

    val lat: Double,

    val lon: Double,

    var radius: Int,

    val area: String? = null

)
