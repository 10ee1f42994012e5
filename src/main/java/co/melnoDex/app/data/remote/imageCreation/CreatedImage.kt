/*
 * Holds one created image that Gson reads from JSON; createdAt stays a raw string, and status
 * nests a Status object with an id and a name.
 */
package co.melnoDex.app.data.remote.imageCreation

import com.google.gson.annotations.SerializedName

data class CreatedImage(@SerializedName("created_at") val createdAt: String? = null,
                        @SerializedName("id") val id: Long? = null,
                        @SerializedName("name") val name: String? = null,
                        @SerializedName("status") val status: Status? = null,
                        @SerializedName("url") val url: String? = null)
