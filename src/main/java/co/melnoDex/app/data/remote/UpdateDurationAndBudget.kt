package co.melnoDex.app.data.remote

import json.JsonKey

/**
 * The property id is written under the JSON key adId; all fields default to null.
 */
data class UpdateDurationAndBudget(
    @JsonKey("days")
    val days: Int? = null,

    @JsonKey("adId")
    val id: String? = null,

    @JsonKey("budget")
    val budget: Int? = null
)
