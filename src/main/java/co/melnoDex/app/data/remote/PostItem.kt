package co.melnoDex.app.data.remote

import yp.b_2

data class PostItem(
    @b_2("postId") var id: String,
    @b_2("postMessage") var message: String?,
    @b_2("createAt") var createdTime: String?,
    @b_2("attachments") var attachment: Attachment?,
    var isSelected: Boolean = false
) {
    /**
     * This is declared in the body, so equals, hashCode and copy ignore it, unlike isSelected.
     */
    var isAllDescriptionShown:Boolean = false
}
