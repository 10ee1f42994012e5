/*
 * Mutable data class holding the choices for an ad: channel, goal, post, targeting, age range,
 * budget, country, conversion settings, coupon and selected areas. Two computed properties
 * summarize selectedAreasFromLocation, and getCitiesNames turns selectedCitiesToDisplay into one
 * display string through getDisplayName.
 */
package co.melnoDex.app.data.local.entities

import android.content.Context
import co.melnoDex.app.data.remote.CallToActions
import co.melnoDex.app.data.remote.ChannelItem
import co.melnoDex.app.data.remote.City
import co.melnoDex.app.data.remote.CountryItem
import co.melnoDex.app.data.remote.Goal
import co.melnoDex.app.data.remote.OptimizationEvents
import co.melnoDex.app.data.remote.Point
import co.melnoDex.app.data.remote.PostItem
import co.melnoDex.app.data.remote.SpecialCategory
import co.melnoDex.app.data.remote.Targets
import co.melnoDex.app.data.remote.coupon.CalculateResponse
import co.melnoDex.app.data.remote.getDisplayName

data class CreateAdEntity(
    var id: Long? = null,
    var pageIndex: Int = 0,
    var channel: ChannelItem? = null,
    var goal: Goal? = null,
    var post: PostItem? = null,
    var selectedInterests: InterestsEntity? = null,
    var selectedDemographics: ArrayList<Targets>? = null,
    var selectedBehaviours: ArrayList<Targets>? = null,
    var selectedCitiesToDisplay: List<City>? = null,
    var areas: ArrayList<String>? = null,
    var cities: ArrayList<String>? = null,
    var maxAge: Int? = null,
    var minAge: Int? = null,
    var gender: String? = null,
    var duration: Int? = null,
    var budgetType: Int? = 2,
    var budget: Int? = null,
    var currency: String? = null,
    var selectedCountry: CountryItem? = null,
    var callToActions: CallToActions? = null,
    var optimizationEvents: OptimizationEvents? = null,
    var conversionUrl: String? = null,
    var specialCategories: List<SpecialCategory>? = null,
    var conversionEntity: ConversionEntity? = null,
    var type: Int? = null,
    var points: List<Point>? = null,
    var selectedAreasFromLocation: ArrayList<String> = arrayListOf(),
    var channelId: String? = null,
    var coupon: CalculateResponse? = null
) {
    /**
     * Declared in the body, so the generated equals, hashCode, toString and copy leave it out; a
     * copy starts with false.
     */
    var isAiSuggestions: Boolean = false

    /**
     * Equals the list size, which is already 0 when empty.
     */
    val numOfSelectedAreas: Int
        get() {
            return if (selectedAreasFromLocation.isNotEmpty())
                selectedAreasFromLocation.size
            else
                0
        }

    /**
     * Joins the areas with " - ": ["A","B","C"] gives "A - B - C", ["A"] gives "A", and an empty
     * list gives "".
     */
    val selectedAreas: String
        get() {
            val strBuild = StringBuilder()
            if (selectedAreasFromLocation.isNotEmpty()) {
                if (selectedAreasFromLocation.size > 1) {
                    selectedAreasFromLocation.forEachIndexed { index, s ->
                        if (index != selectedAreasFromLocation.size - 1) {
                            strBuild.append("$s - ")
                        } else {
                            strBuild.append(s)
                        }
                    }
                } else strBuild.append(selectedAreasFromLocation[0])
            }
            return strBuild.toString()
        }

    // Builds a " - " separated list of the selected cities, with a city's areas in parentheses
    // unless one of them is a parent area.
    fun getCitiesNames(context: Context): String {
        var areasNames = ""
        selectedCitiesToDisplay?.forEach { city ->
            if (city.id == "-1" && city.isSelected) {
                // A selected entry with id "-1" is listed by its own display name alone, and its
                // areas are ignored.
                areasNames += getDisplayName(context, city.id, city.name, false) + " - "
            } else if (city.selectedAreas?.isNotEmpty() == true) {
                // If any selected area is a parent, every area is listed flat without the city
                // name. Cities with no selected areas and no "-1" match add nothing.
                if (city.selectedAreas?.find { it.isParent } != null) {
                    city.selectedAreas?.forEach {
                        areasNames += getDisplayName(context, it.id, it.name, it.isParent).orEmpty()
                        areasNames += " - "
                    }
                } else {
                    areasNames += city.name + " ( "
                    var str = ""
                    city.selectedAreas?.forEach {
                        str += getDisplayName(context, it.id, it.name, it.isParent)
                        str += " - "
                    }
                    // Trimming and then removing "-" drops the trailing separator: "A - B - "
                    // becomes "A - B ", so the city reads "City ( A - B  ) - ".
                    areasNames += str.trim().removeSuffix("-")
                    areasNames += " ) - "
                }
            }
        }
        // The same trim drops the final separator: "X - " becomes "X ", so a non-empty result
        // keeps one trailing space.
        return areasNames.trim().removeSuffix("-")
    }
}
