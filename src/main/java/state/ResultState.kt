package state

/** State of a request, posted by BaseViewModel.launchRequest into a StateHolder. */
abstract class ResultState

object LoadingState : ResultState()

/** [data] is the response body. */
class SuccessState(val data: Any?) : ResultState()

/**
 * [code] is the server's error code and [errors] its list of validation messages, when the error
 * body carries them.
 */
class ErrorState(
    val message: String?,
    val type: ErrorType = ErrorType.UNKNOWN,
    val code: Int? = null,
    val errors: List<String>? = null
) : ResultState()

enum class ErrorType {
    /** No connection, or the request could not reach the server. */
    NETWORK_ERROR,

    /** The session token was refused; the request can be retried after refreshing it. */
    RETRYABLE,
    UNKNOWN
}
