/*
 * Gson model for one validation section that carries an optional minimum amount.
 */
package co.melnoDex.app.data.remote.validations

import com.google.gson.annotations.SerializedName

data class ReviewAd(
    @SerializedName("minAmount")
    val minAmount: Int? = null
)
