/*
 * Gson model of a template: a Long id, a name and an image string, each null when absent.
 */
package co.melnoDex.app.data.remote.imageCreation

import com.google.gson.annotations.SerializedName

data class ImageTemplate(@SerializedName("id") val id: Long? = null,
                         @SerializedName("image") val image: String? = null,
                         @SerializedName("name") val name: String? = null)
