package co.melnoDex.app.data.remote.imageCreation

import yp.b_2

/**
 * All fields default to null; id is Long, unlike the Int ids in Status and Currency.
 */
data class CreatedImage(@b_2("created_at") val createdAt: String? = null,
                        @b_2("id") val id: Long? = null,
                        @b_2("name") val name: String? = null,
                        @b_2("status") val status: Status? = null,
                        @b_2("url") val url: String? = null)
