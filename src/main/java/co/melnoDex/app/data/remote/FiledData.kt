/*
 * Gson model of phone number, job title and full name; every field is nullable, defaulting to
 * null.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class FiledData(
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,

    @SerializedName("jobTitle")
    val jobTitle: String? = null,

    @SerializedName("fullName")
    val fullName: String? = null
)
