package co.melnoDex.app.data.remote.videoCreation

import yp.b_2

/**
 * Both trial counts are nullable, so a missing count stays null, not zero.
 */
data class VideoTemplateData(
    @b_2("availableFreeTrails")
    val availableFreeTrails: Int? = null,
    @b_2("cost")
    val cost: VideoCost? = null,
    @b_2("restOfFreeTrial")
    val restOfFreeTrial: Int? = null,
    @b_2("template")
    val template: VideoTemplate? = null
)
