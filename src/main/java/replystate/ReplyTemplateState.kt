package replystate

import co.melnoDex.app.data.remote.PostItem

/** The posts an auto reply applies to, as AutoReplyStateFactory's list mode builds it. */
data class ReplyTemplateState(val items: MutableList<PostItem>)
