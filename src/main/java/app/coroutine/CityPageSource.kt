package app.coroutine

import androidx.paging.PagingSource
import app.autoreply.AutoReplyPagingSource
import app.cities.SnapchatCountriesPager
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import notifications.NotificationsPagingSource

/**
 * The offset-keyed list a repository pages, by [kind]: 2 notifications, 3 auto replies, any other
 * the Snapchat countries.
 */
fun CityPageSource(apiCalls: UserApiCalls, kind: Int): PagingSource<Int, out Any> = when (kind) {
    2 -> NotificationsPagingSource(apiCalls)
    3 -> AutoReplyPagingSource(apiCalls)
    else -> SnapchatCountriesPager(apiCalls)
}
