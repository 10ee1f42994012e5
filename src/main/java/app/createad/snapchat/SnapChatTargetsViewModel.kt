package app.createad.snapchat

import androidx.paging.PagingData
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.Targets
import kotlinx.coroutines.flow.Flow

/**
 * Holds the Snapchat interests picked in the interests dialog and the flow of its search pages.
 */
class SnapChatTargetsViewModel(val repository: SnapChatInterestsRepository) : BaseViewModel(repository) {
    var targets: ArrayList<Targets> = arrayListOf()
    var targetsFlow: Flow<PagingData<Targets>>? = null

    /** Drops the flow of the previous search, so a new pager replaces it. */
    fun resetSearch() {
        targetsFlow = null
    }
}
