/*
 * Holds one default text and its optional alternatives, read from the JSON keys "default" and
 * "optional".
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class ConversionText(
    @SerializedName("default")
    val jsonMemberDefault: String? = null,
    @SerializedName("optional")
    val optional: List<String>? = null
)
