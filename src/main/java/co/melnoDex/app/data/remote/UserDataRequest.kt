/*
 * Holds first name, last name and email as nullable, mutable text, which Gson writes under
 * matching JSON keys.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class UserDataRequest(
    @SerializedName("firstName")
    var firstName: String?,

    @SerializedName("lastName")
    var lastName: String?,

    @SerializedName("email")
    var email: String?
)
