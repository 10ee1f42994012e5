/*
 * Holds one image transaction read by Gson from JSON; each field is nullable, with empty or zero
 * defaults and a null status.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class ImageTransaction(
    @SerializedName("amount") val amount: String? = "",
    @SerializedName("createdAt") val createdAt: String? = "",
    @SerializedName("id") val id: Int? = 0,
    @SerializedName("imageId") val imageId: Int? = 0,
    @SerializedName("imageUrl") val imageUrl: String? = "",
    @SerializedName("status") val status: DataItem? = null
)
