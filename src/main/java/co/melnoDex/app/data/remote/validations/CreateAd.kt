package co.melnoDex.app.data.remote.validations

import com.google.gson.annotations.SerializedName

/**
 * Each limit defaults to null, so callers must handle an absent value.
 */
data class CreateAd(
    @field:b_2("minDays") val minDays: Int? = null,
    @field:b_2("minBudget") val minBudget: Int? = null,
    @field:b_2("perDay") val perDay: Int? = null
)
