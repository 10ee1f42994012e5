/*
 * Gives the auto-reply view model and paging source the user API calls.
 */
package app.autoreply

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class AutoReplyRepository(val apiCalls: UserApiCalls) : KoinBaseComponent()
