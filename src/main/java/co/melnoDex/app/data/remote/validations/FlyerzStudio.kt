/*
 * Holds two nullable integers decoded from the image and video JSON keys.
 */
package co.melnoDex.app.data.remote.validations

import com.google.gson.annotations.SerializedName

data class FlyerzStudio(
    @field:SerializedName("image") val image: Int? = null,
    @field:SerializedName("video") val video: Int? = null
)
