/*
 * Gson-mapped request holding a single optional url under the JSON key url.
 */
package co.melnoDex.app.data.remote.conversionPost

import com.google.gson.annotations.SerializedName

data class GetProductDataRequest(
    @SerializedName("url")
    val url: String? = null
)
