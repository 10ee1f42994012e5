/*
 * Holds days, budget and an ad id whose JSON key is adId; each defaults to null.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class UpdateDurationAndBudget(
    @SerializedName("days")
    val days: Int? = null,

    @SerializedName("adId")
    val id: String? = null,

    @SerializedName("budget")
    val budget: Int? = null
)
