package app.tallano

import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.tallaNo.TallaNoTemplate
import state.ErrorState
import state.SuccessState

/** How a rate-ad request failed: [CODE_404] for error code 404, else [Other] with the server's message. */
sealed class ErrorType(val errorMessage: String?) {
    object CODE_404 : ErrorType(null)
    class Other(errorMessage: String?) : ErrorType(errorMessage)
}

/**
 * Runs [block] when this state is a SuccessState, with the review templates it carries (the lists
 * of every rating, one after another; empty for other payloads). Returns the state for [failure].
 */
inline fun Any?.success(block: (List<TallaNoTemplate>) -> Unit): Any? {
    if (this is SuccessState) {
        val templates = ((data as? BaseResponse<*>)?.data as? Map<*, *>)?.values
        block(templates?.flatMap { it as List<TallaNoTemplate> } ?: emptyList())
    }
    return this
}

/** Runs [block] with the failure kind when this state is an ErrorState. */
inline fun Any?.failure(block: (ErrorType) -> Unit) {
    if (this is ErrorState) block(if (code == 404) ErrorType.CODE_404 else ErrorType.Other(message))
}
