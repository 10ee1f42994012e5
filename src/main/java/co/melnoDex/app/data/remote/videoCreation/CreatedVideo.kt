/*
 * Gson model for one video record returned by the server, made Parcelable so it can be carried
 * between Android components.
 */
package co.melnoDex.app.data.remote.videoCreation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Parcelize generates the Parcelable code from these constructor properties, so a new field must
 * be a Parcelable-supported type. Duration, fileSize, frameRate, height and width arrive as
 * strings and need parsing before any math. Any field missing from the JSON stays null.
 */
@Parcelize
data class CreatedVideo(
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("creatomateTemplateId")
    val creatomateTemplateId: String? = null,
    @SerializedName("duration")
    val duration: String? = null,
    @SerializedName("fileSize")
    val fileSize: String? = null,
    @SerializedName("frameRate")
    val frameRate: String? = null,
    @SerializedName("height")
    val height: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("outputFormat")
    val outputFormat: String? = null,
    @SerializedName("renderId")
    val renderId: String? = null,
    @SerializedName("snapshotUrl")
    val snapshotUrl: String? = null,
    @SerializedName("status")
    val status: Status? = null,
    @SerializedName("templateId")
    val templateId: Int? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("width")
    val width: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null
) : Parcelable
