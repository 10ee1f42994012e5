/*
 * Gson request body for an auto-reply: template, comment and message text, target post, and the
 * replyWith and replyOn settings.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * No defaults, so each field must be passed, even when null.
 */
data class AddAutoReplyRequest(
    @SerializedName("templateId")
    var templateId: String?,
    @SerializedName("comment")
    var comment: String?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("postId")
    var postId: String?,
    @SerializedName("replyWith")
    var replyWith: String?,
    @SerializedName("replyOn")
    var replyOn: String?,
)
