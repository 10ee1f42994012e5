/*
 * Gson-mapped result of creating an ad, with every field nullable so a missing key leaves it null.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class CreateAdResponse(
    @SerializedName("id")
    var id: String?,

    @SerializedName("status")
    var status: String?,

    @SerializedName("code")
    var code: Int?,

    @SerializedName("message")
    var message: String?,

    @SerializedName("date")
    var date: String?
)
