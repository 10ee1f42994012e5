package co.melnoDex.app.data.remote

import json.JsonKey

/**
 * Both lists have no default, so each must be passed explicitly, possibly as null.
 */
data class UpdateProfileRequest(

    @JsonKey("cities")
    var cities: ArrayList<String>?,

    @JsonKey("zones")
    var zones: ArrayList<String>?
)
