package interests

import androidx.paging.PagingData
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.PrecedentInterest
import co.melnoDex.app.data.remote.Targets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Holds the interests picked on the interests screens.
 */
class InterestsViewModel(val repository: InterestsRepository) : BaseViewModel(repository) {
    var targets: ArrayList<Targets> = arrayListOf()
    /** Interests of earlier ads, paged; set by the screen that lists them. */
    var secondaryFilters: Flow<PagingData<PrecedentInterest>> = flowOf()
    /** The interests search, paged; set by the interests dialog. */
    var searchJob: Flow<PagingData<Targets>> = flowOf()

    /** The working selection of the interests dialog: the targets list itself. */
    val selected: ArrayList<Targets> get() = targets

    /** The selection can be submitted once one interest is picked. */
    fun isValid(): Boolean = targets.isNotEmpty()

    /** Picking an earlier ad's interests makes them the current selection. */
    fun selectInterest(interest: PrecedentInterest) {
        targets = interest.interests ?: arrayListOf()
    }

    /** Drops the interests search before a new one is assigned. */
    fun stopLoading() {
        searchJob = flowOf()
    }

    /** Reloads the interests search with the query typed last. */
    fun search() {
        repository.pagingSource?.invalidate()
    }

    /** Drops the earlier ads' list before a new one is assigned. */
    fun reset() {
        secondaryFilters = flowOf()
    }
}
