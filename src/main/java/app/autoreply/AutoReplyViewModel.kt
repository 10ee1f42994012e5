/*
 * Keeps the paged auto replies for the auto-reply screen. replies stays an empty flow until
 * initPager runs, so the screen must call it before collecting.
 */
package app.autoreply

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.AutoReplyItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import state.StateHolder
import org.koin.java.KoinJavaComponent

class AutoReplyViewModel(val repository: AutoReplyRepository = KoinJavaComponent.get(AutoReplyRepository::class.java)) : BaseViewModel(repository) {

    var replies: Flow<PagingData<AutoReplyItem>> = emptyFlow()
    val quickReplies = StateHolder()

    fun initPager() {
        // cachedIn keeps the loaded pages in viewModelScope, so collecting again does not reload
        // them. Each refresh makes a new AutoReplyPagingSource. Calling initPager again replaces
        // replies with a new pager.
        replies = Pager(PagingConfig(20), pagingSourceFactory = { AutoReplyPagingSource(repository.apiCalls) })
            .flow.cachedIn(viewModelScope)
    }
}
