/*
 * Gson model of suggested ad settings: a targeting object, gender, placement and platform lists,
 * lists of Targets for behaviors, interests and demographics, and age limits, budget and objective
 * kept as strings, so callers must parse them before doing arithmetic.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and any key missing
 * from the JSON stays null.
 */
data class AdSuggestions(
    @SerializedName("targeting")
    val targeting: Targeting? = null,
    @SerializedName("gender")
    val gender: List<String>? = null,
    @SerializedName("behaviors")
    val behaviors: ArrayList<Targets>? = null,
    @SerializedName("audienceNetworkPositions")
    val audienceNetworkPositions: List<String>? = null,
    @SerializedName("minimumAge")
    val minimumAge: String? = null,
    @SerializedName("publisherPlatforms")
    val publisherPlatforms: List<String>? = null,
    @SerializedName("interests")
    val interests: ArrayList<Targets>? =null,
    @SerializedName("minimumBudget")
    val minimumBudget: String? = null,
    @SerializedName("maximumAge")
    val maximumAge: String? =null,
    @SerializedName("objective")
    val objective: String? = null,
    @SerializedName("demographics")
    val demographics: ArrayList<Targets>? =null,
)
