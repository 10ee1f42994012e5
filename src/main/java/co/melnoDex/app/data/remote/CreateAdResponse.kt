package co.melnoDex.app.data.remote

import json.JsonKey

/**
 * Every field is nullable, so each read needs a null check.
 */
data class CreateAdResponse(
    @JsonKey("id")
    var id: String?,

    @JsonKey("status")
    var status: String?,

    @JsonKey("code")
    var code: Int?,

    @JsonKey("message")
    var message: String?,

    @JsonKey("date")
    var date: String?
)
