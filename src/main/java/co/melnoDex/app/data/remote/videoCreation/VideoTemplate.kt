package co.melnoDex.app.data.remote.videoCreation

import yp.b_2

/**
 * Every property defaults to null, so any field may be missing; callers must null-check each one.
 */
data class VideoTemplate(
    @b_2("duration")
    val duration: String? = null,
    @b_2("id")
    val id: Long? = null,
    @b_2("image")
    val image: String? = null,
    @b_2("name")
    val name: String? = null,
    @b_2("outputFormat")
    val outputFormat: String? = null,
    @b_2("modifications")
    val modifications: List<Modification>? = null,
    @b_2("supportedPlatForms")
    val supportedPlatForms: List<SupportedPlatForm>? = null,
    @b_2("description")
    val description: String? = null
)
