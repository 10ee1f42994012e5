package co.melnoDex.app.data.remote.validations

import com.google.gson.annotations.SerializedName

/**
 * Both counts default to null, so an absent count is null rather than zero.
 */
data class FlyerzStudio(
    @field:b_2("image") val image: Int? = null,
    @field:b_2("video") val video: Int? = null
)
