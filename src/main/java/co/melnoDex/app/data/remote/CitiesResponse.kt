/*
 * Wraps a nullable city list, which Gson reads from the key list.
 */
package co.melnoDex.app.data.remote

import java.util.ArrayList

data class CitiesResponse(

    var list: ArrayList<CityResponse>?
)
