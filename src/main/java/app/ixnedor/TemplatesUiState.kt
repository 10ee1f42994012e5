package app.ixnedor

import androidx.paging.PagingData
import co.melnoDex.app.data.remote.imageCreation.ImageTemplate
import state.ResultState

/** What the image templates page shows: the pages to list, or where their loading stands. */
sealed class TemplatesUiState : ResultState() {
    object Loading : TemplatesUiState()
    object Appended : TemplatesUiState()
    object Empty : TemplatesUiState()
    class CollectionsPaging(val pagingData: PagingData<ImageTemplate>) : TemplatesUiState()
    class ErrorMessage(val message: String) : TemplatesUiState()
}
