package co.melnoDex.app.data.remote.imageCreation

import yp.b_2

/**
 * id is Long here; image and name may both be null.
 */
data class ImageTemplate(@b_2("id") val id: Long? = null,
                         @b_2("image") val image: String? = null,
                         @b_2("name") val name: String? = null)
