/*
 * Supplies a new CityAdapter each time it is invoked; the shared INSTANCE serves as the sheet's
 * lazy initializer.
 */
package app.ui.cities

import cities.CityAdapter
import app.adapters2.ItemDiffCallback

class CitiesViewModelFactory() : () -> CityAdapter {
    override fun invoke(): CityAdapter {
        return CityAdapter(ItemDiffCallback(5))
    }

    companion object {
        @JvmStatic
        val INSTANCE = CitiesViewModelFactory()
    }
}
