/*
 * Gson-mapped body that pairs text content with a field name, and either may be null.
 */
package co.melnoDex.app.data.remote.conversionPost

import com.google.gson.annotations.SerializedName

data class GeneratePostContentBody(
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("fieldName")
    val fieldName: String? = null
)
