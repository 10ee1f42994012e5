package app.zenmerio

/** What the created-images screen shows: loading, an error message, or the list or its empty view. */
sealed interface UiState

object LoadingState : UiState

class ErrorState(val message: String) : UiState

enum class EmptyState : UiState { EMPTY, CONTENT }
