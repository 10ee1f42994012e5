/*
 * Holds recommended budget and duration integers for one platform, each null when absent from
 * JSON.
 */
package co.melnoDex.app.data.remote.validations

import com.google.gson.annotations.SerializedName

data class RecommendedValues(
    @field:SerializedName("recommendedBudget") val recommendedBudget: Int? = null,
    @field:SerializedName("recommendedDuration") val recommendedDuration: Int? = null
)
