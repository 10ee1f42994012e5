/*
 * Describes one transaction record read from JSON. When it is built in Kotlin code, unset text
 * fields default to empty strings, ids default to zero and status defaults to null.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class VideoTransaction(
    @SerializedName("amount")
    val amount: String? ="",

    @SerializedName("createdAt")
    val createdAt: String? = "",

    @SerializedName("id")
    val id: Int? = 0,

    @SerializedName("videoId")
    val videoId: Int? = 0,

    @SerializedName("videoUrl")
    val videoUrl: String? ="",

    @SerializedName("status")
    val status: DataItem? = null,
)
