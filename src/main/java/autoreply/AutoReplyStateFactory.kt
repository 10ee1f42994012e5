/*
 * Builds initial state values: listFactory returns a new ReplyTemplateState with an empty, mutable
 * post list on each call, while unitFactory returns Unit.
 */
package autoreply

import co.melnoDex.app.data.remote.PostItem
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import replystate.ReplyTemplateState

class AutoReplyStateFactory(
    private val mode: Int
) : Lambda<Any>(0), Function0<Any> {

    companion object {
        val listFactory = AutoReplyStateFactory(0)
        val unitFactory = AutoReplyStateFactory(1)
    }

    override fun invoke(): Any {
        return when (mode) {
            0 -> ReplyTemplateState(
                items = mutableListOf<PostItem>()
            )

            else -> Unit
        }
    }
}
