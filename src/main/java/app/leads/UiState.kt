package app.leads

/**
 * What the lead-forms screen shows: loading, an error message, or settled with no forms
 * (NO_DATA) or with forms ready to download (DOWNLOAD).
 */
sealed interface UiState {
    object LoadingState : UiState

    class ContentBinding(val message: String) : UiState

    enum class EmptyState : UiState {
        NO_DATA,
        DOWNLOAD
    }
}
