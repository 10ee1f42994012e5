/*
 * Holds the user API calls that AutoReplyViewModel uses for auto reply requests.
 */
package autoreply

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class AutoReplyRepository(
    internal val apiCalls: UserApiCalls
) : KoinBaseComponent()
