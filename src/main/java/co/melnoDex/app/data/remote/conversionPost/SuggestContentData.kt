/*
 * Gson-mapped holder for one optional string under the JSON key content.
 */
package co.melnoDex.app.data.remote.conversionPost

import com.google.gson.annotations.SerializedName

data class SuggestContentData(
    @SerializedName("content")
    val content: String? = null
)
