package app.areas.sheet

import locations.CityAdapter

/**
 * SheetActionLambda - lambda used by the cities sheet
 * creates the city adapter or retries loading
 * @return [CityAdapter] or [kotlin.Unit]
 * */
class SheetActionLambda(val sheet: CitiesSheetFragment, val lazyId: Int) : () -> Any {
    /**
     * lazyId 0 builds a CityAdapter; any other value retries and returns Unit, so callers must
     * cast.
     */
    override fun invoke(): Any {
        when(lazyId) {
            0 -> { return CityAdapter { city -> sheet.onCityClicked(city) } }
            else -> { sheet.adapter.retry() }
        }
        return Unit
    }
}
