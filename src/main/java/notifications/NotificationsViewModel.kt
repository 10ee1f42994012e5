package notifications

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.NotificationItem
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import org.koin.java.KoinJavaComponent

/**
 * Every [loadLastNotifications] starts a new pager from the first page; [notifications] follows the
 * latest one. The repository comes from Koin when the screen's ViewModelProvider builds this without
 * arguments.
 */
class NotificationsViewModel(
    val repository: NotificationsRepository = KoinJavaComponent.get(NotificationsRepository::class.java)
) : BaseViewModel(repository) {

    private val pagers = MutableStateFlow<Flow<PagingData<NotificationItem>>?>(null)

    @OptIn(ExperimentalCoroutinesApi::class)
    val notifications = pagers.flatMapLatest { it ?: emptyFlow() }

    fun loadLastNotifications() {
        pagers.value = Pager(PagingConfig(pageSize = NotificationsPagingSource.PAGE_SIZE)) {
            repository.notificationsSource()
        }.flow.cachedIn(viewModelScope)
    }
}
