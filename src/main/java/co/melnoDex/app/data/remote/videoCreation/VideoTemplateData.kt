/*
 * Pairs a template with its cost and free-trial counts from one response; every part is nullable,
 * so callers must handle missing values.
 */
package co.melnoDex.app.data.remote.videoCreation

import com.google.gson.annotations.SerializedName

data class VideoTemplateData(
    @SerializedName("availableFreeTrails")
    val availableFreeTrails: Int? = null,
    @SerializedName("cost")
    val cost: VideoCost? = null,
    @SerializedName("restOfFreeTrial")
    val restOfFreeTrial: Int? = null,
    @SerializedName("template")
    val template: VideoTemplate? = null
)
