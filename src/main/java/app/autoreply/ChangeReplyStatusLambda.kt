package app.autoreply

import co.melnoDex.app.data.remote.BaseResponse
import retrofit2.Response

/** Turns the auto reply [id] on or off on the server; the last argument (a continuation slot) is unused. */
class ChangeReplyStatusLambda(
    private val model: AutoReplyViewModel,
    private val id: String,
    private val isActive: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend () -> Response<BaseResponse<Any>> {
    override suspend fun invoke() = model.repository.apiCalls.changeReplyStatus(id, isActive)
}
