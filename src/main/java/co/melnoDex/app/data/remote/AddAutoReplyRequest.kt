package co.melnoDex.app.data.remote

import yp.b_2

/**
 * There are no defaults, so callers pass all six values, though null is allowed.
 */
data class AddAutoReplyRequest(
    @b_2("templateId")
    var templateId: String?,
    @b_2("comment")
    var comment: String?,
    @b_2("message")
    var message: String?,
    @b_2("postId")
    var postId: String?,
    @b_2("replyWith")
    var replyWith: String?,
    @b_2("replyOn")
    var replyOn: String?,
)
