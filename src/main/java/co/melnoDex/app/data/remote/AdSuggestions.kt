package co.melnoDex.app.data.remote

import yp.b_2

/**
 * Every field is nullable with a null default, so any missing value stays null. Ages and budget
 * are strings, so callers must parse them before comparing.
 */
data class AdSuggestions(
    @b_2("targeting")
    val targeting: Targeting? = null,
    @b_2("gender")
    val gender: List<String>? = null,
    @b_2("behaviors")
    val behaviors: ArrayList<Targets>? = null,
    @b_2("audienceNetworkPositions")
    val audienceNetworkPositions: List<String>? = null,
    @b_2("minimumAge")
    val minimumAge: String? = null,
    @b_2("publisherPlatforms")
    val publisherPlatforms: List<String>? = null,
    @b_2("interests")
    val interests: ArrayList<Targets>? =null,
    @b_2("minimumBudget")
    val minimumBudget: String? = null,
    @b_2("maximumAge")
    val maximumAge: String? =null,
    @b_2("objective")
    val objective: String? = null,
    @b_2("demographics")
    val demographics: ArrayList<Targets>? =null,
)
