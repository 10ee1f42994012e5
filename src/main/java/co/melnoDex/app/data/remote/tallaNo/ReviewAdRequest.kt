/*
 * A mutable request body that Gson writes with the keys adId, message, rate and reviewId.
 */
package co.melnoDex.app.data.remote.tallaNo

import com.google.gson.annotations.SerializedName

/**
 * Unlike Review, rate here is a whole-number Int.
 */
data class ReviewAdRequest(
    @SerializedName("adId")
    var adId: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("rate")
    var rate: Int? = null,
    @SerializedName("reviewId")
    var reviewId: Int? = null
)
