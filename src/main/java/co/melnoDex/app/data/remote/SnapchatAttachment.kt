/*
 * Gson-mapped attachment holding a type string and its value string.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class SnapchatAttachment(
    @SerializedName("type")
    var type: String,
    @SerializedName("value")
    var value: String,
)
