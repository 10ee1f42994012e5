package co.melnoDex.app.data.remote

import json.JsonField

/**
 * No defaults, so all three values must be passed, though each may be null.
 */
data class UserDataRequest(
    @JsonField("firstName")
    var firstName: String?,

    @JsonField("lastName")
    var lastName: String?,

    @JsonField("email")
    var email: String?
)
