/*
 * Holds integer limits decoded from JSON; any missing key leaves its field null.
 */
package co.melnoDex.app.data.remote.validations

import com.google.gson.annotations.SerializedName

data class CreateAd(
    @field:SerializedName("minDays") val minDays: Int? = null,
    @field:SerializedName("minBudget") val minBudget: Int? = null,
    @field:SerializedName("perDay") val perDay: Int? = null
)
