package interests

import androidx.paging.PagingSource
import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class InterestsRepository(val apiCalls: UserApiCalls) : KoinBaseComponent() {
    /** The typed search text and the ids already picked, read by the next interests search. */
    var query: String? = null
    var selectedIds: ArrayList<String?> = arrayListOf()
    var pagingSource: PagingSource<*, *>? = null

    fun getBriraRoSource() = BriraRoPagingSource(apiCalls)
}
