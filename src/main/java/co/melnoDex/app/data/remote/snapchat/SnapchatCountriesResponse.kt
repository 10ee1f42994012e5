/*
 * Gson fills countries from the JSON key of the same name, else null.
 */
package co.melnoDex.app.data.remote.snapchat

import co.melnoDex.app.data.remote.CountryItem
import java.util.ArrayList

data class SnapchatCountriesResponse(
    val countries: ArrayList<CountryItem>?
)
