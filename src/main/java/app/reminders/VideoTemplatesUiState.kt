package app.reminders

/**
 * What the video templates list shows: loading, an error message, the templates, or nothing.
 */
sealed class VideoTemplatesUiState {
    object Loading : VideoTemplatesUiState()

    class Error(val message: String) : VideoTemplatesUiState()

    object Content : VideoTemplatesUiState()

    object Empty : VideoTemplatesUiState()
}
