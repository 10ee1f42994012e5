/*
 * Supplies the notifications pager with paging sources backed by the user API calls.
 */
package notifications

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class NotificationsRepository(val apiCalls: UserApiCalls) : KoinBaseComponent() {

    /**
     * Returns a new source on each call, as the pager's factory needs.
     */
    fun notificationsSource() = NotificationsPagingSource(apiCalls)
}
