package app.fenletec

/** What the created-videos screen shows: loading, an error message, or the list or its empty view. */
sealed interface FenleTecUiState

object LoadingUiState : FenleTecUiState

class ErrorUiState(val message: String) : FenleTecUiState

enum class StaticUiState : FenleTecUiState { Paged, Empty }
