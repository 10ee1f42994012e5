package co.melnoDex.app.data.remote.videoCreation

import yp.b_2

/**
 * duration, width, height, fileSize and frameRate are held as strings while id and templateId are
 * Int, so convert them before arithmetic. Every field defaults to null.
 */
data class CreatedVideo(
    @b_2("createdAt")
    val createdAt: String? = null,
    @b_2("creatomateTemplateId")
    val creatomateTemplateId: String? = null,
    @b_2("duration")
    val duration: String? = null,
    @b_2("fileSize")
    val fileSize: String? = null,
    @b_2("frameRate")
    val frameRate: String? = null,
    @b_2("height")
    val height: String? = null,
    @b_2("id")
    val id: Int? = null,
    @b_2("outputFormat")
    val outputFormat: String? = null,
    @b_2("renderId")
    val renderId: String? = null,
    @b_2("snapshotUrl")
    val snapshotUrl: String? = null,
    @b_2("status")
    val status: Status? = null,
    @b_2("templateId")
    val templateId: Int? = null,
    @b_2("updatedAt")
    val updatedAt: String? = null,
    @b_2("url")
    val url: String? = null,
    @b_2("width")
    val width: String? = null,
    @b_2("name")
    val name: String? = null,
    @b_2("description")
    val description: String? = null
)
