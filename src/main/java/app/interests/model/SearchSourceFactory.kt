package app.interests.model

import androidx.paging.PagingSource
import co.melnoDex.app.data.remote.Targets
import interests.InterestsRepository
import interests.SearchPagingSource

/**
 * Builds the interests search source from the repository's query and selected ids, and keeps it
 * in the repository so a search can invalidate it. [kind] 0 is the interests search.
 */
class SearchSourceFactory(private val repository: InterestsRepository, private val kind: Int) : () -> PagingSource<Int, Targets> {
    override fun invoke(): PagingSource<Int, Targets> =
        SearchPagingSource(repository.apiCalls, repository.query, repository.selectedIds)
            .also { repository.pagingSource = it }
}
