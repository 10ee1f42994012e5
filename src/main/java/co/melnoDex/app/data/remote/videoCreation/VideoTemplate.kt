/*
 * Describes a video template parsed by Gson, with each field mapped by its serialized key,
 * including the exact spelling "supportedPlatForms". Every field is nullable and defaults to null,
 * so keys absent from the payload leave fields null.
 */
package co.melnoDex.app.data.remote.videoCreation

import com.google.gson.annotations.SerializedName

data class VideoTemplate(
    @SerializedName("duration")
    val duration: String? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("outputFormat")
    val outputFormat: String? = null,
    @SerializedName("modifications")
    val modifications: List<Modification>? = null,
    @SerializedName("supportedPlatForms")
    val supportedPlatForms: List<SupportedPlatForm>? = null,
    @SerializedName("description")
    val description: String? = null
)
