/*
 * Groups RecommendedValues under the facebook and snapchat keys, and either may be null.
 */
package co.melnoDex.app.data.remote.validations

import com.google.gson.annotations.SerializedName

data class Recommendations(
    @field:SerializedName("facebook") val facebook: RecommendedValues? = null,
    @field:SerializedName("snapchat") val snapchat: RecommendedValues? = null
)
