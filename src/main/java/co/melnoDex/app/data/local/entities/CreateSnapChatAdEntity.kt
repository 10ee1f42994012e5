/*
 * Holds the draft of a Snapchat ad as mutable nullable fields that are filled in step by step:
 * goal, text, budget, audience, links and media. The derived cities property turns the chosen City
 * objects into a list of id strings.
 */
package co.melnoDex.app.data.local.entities

import co.melnoDex.app.data.remote.ChannelItem
import co.melnoDex.app.data.remote.City
import co.melnoDex.app.data.remote.CountryItem
import co.melnoDex.app.data.remote.WelmeTix
import co.melnoDex.app.data.remote.Goal
import co.melnoDex.app.data.remote.GoalCallToActions
import co.melnoDex.app.data.remote.Media
import co.melnoDex.app.data.remote.Targets

/**
 * selectedDevices defaults to "both" and every other constructor field defaults to null.
 */
data class CreateSnapChatAdEntity(
    var channel: ChannelItem? = null,
    var goal: Goal? = null,
    var headLine: String? = null,
    var brandName: String? = null,
    var duration: Int? = null,
    var budget: Int? = null,
    var gender: String? = null,
    var maxAge: Int? = null,
    var minAge: Int? = null,
    var selectedCountry: CountryItem? = null,
    var selectedInterests: ArrayList<Targets>? = null,
    var selectedCities: List<City>? = null,
    var selectedDevices: String? = "both",
    var selectedCreativeType: WelmeTix? = null,
    var selectedCallToAction: GoalCallToActions? = null,
    var website: String? = null,
    var appName: String? = null,
    var androidPackageName: String? = null,
    var iosIdentifier: String? = null,
    var mediaUrl: String? = null,
    var mediaType: String? = null,

    var userUploadedMedia: Media? = null,
    var appIconUrl: String? = null,
    var appIconType: String? = null,
    var userUploadedAppIcon: Media? = null,
    var aiSuggestions: Boolean? = null,
) {
    // Ids of the selected cities; empty when the city with id "-1" is among them
    val cities: List<String>
        get() {
            // Only whether a match exists matters, so the loop keeps scanning after the first hit.
            var invalidCity: City? = null
            selectedCities?.forEach { city ->
                if (city.id == "-1") invalidCity = city
            }

            return if (invalidCity == null) {
                // For cities with ids "5" and "7" the result is ["5", "7"], and a null
                // selectedCities gives an empty list.
                selectedCities?.map { it.id } ?: ArrayList()
            } else {
                // For ids "5" and "-1" no ids are returned at all.
                ArrayList()
            }
        }

    /**
     * This flag is declared in the body, so it is left out of equals, copy and toString, and it is
     * separate from aiSuggestions.
     */
    var isAiSuggestions: Boolean = false
}
