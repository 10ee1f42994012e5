/*
 * Maps a City (kind 0) or a Targets item (any other kind) to its name, with a null city name
 * becoming "". The companion exposes shared instances, plus typed versions for joinToString.
 */
package app.roles

import co.melnoDex.app.data.remote.City
import co.melnoDex.app.data.remote.Targets

class ItemNameExtractor(private val kind: Int) : (Any) -> Any? {
    override fun invoke(item: Any): Any? {
        return when (kind) {
            0 -> (item as City).name ?: ""
            else -> (item as Targets).name
        }
    }

    companion object {
        val cityNameExtractor = ItemNameExtractor(0)
        val targetNameExtractor = ItemNameExtractor(1)

        /** The same names typed for joinToString. */
        val cityName: (City) -> CharSequence = { cityNameExtractor(it) as String }
        val interestName: (Targets) -> CharSequence = { "${targetNameExtractor(it)}" }
    }
}
