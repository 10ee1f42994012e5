/*
 * Maps one post from JSON, with a selection flag defaulting to false.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class PostItem(
    @SerializedName("postId") var id: String,
    @SerializedName("postMessage") var message: String?,
    @SerializedName("createAt") var createdTime: String?,
    @SerializedName("attachments") var attachment: Attachment?,
    var isSelected: Boolean = false
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isAllDescriptionShown:Boolean = false
}
