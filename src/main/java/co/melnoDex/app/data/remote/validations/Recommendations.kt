package co.melnoDex.app.data.remote.validations

import com.google.gson.annotations.SerializedName

/**
 * Each platform entry is optional, so one may be null while the other is set.
 */
data class Recommendations(
    @field:b_2("facebook") val facebook: RecommendedValues? = null,
    @field:b_2("snapchat") val snapchat: RecommendedValues? = null
)
