package interests

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class InterestsRepository(val apiCalls: UserApiCalls) : KoinBaseComponent() {
    fun getBriraRoSource() = BriraRoPagingSource(apiCalls)
}
