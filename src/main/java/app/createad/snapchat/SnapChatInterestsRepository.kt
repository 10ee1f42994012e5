package app.createad.snapchat

import androidx.paging.PagingSource
import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

/**
 * Snapchat interests search; keeps the query, the interests already picked and the paging source last handed out.
 */
class SnapChatInterestsRepository(val api: UserApiCalls) : KoinBaseComponent() {
    @get:JvmName("userApiCalls")
    val userApi: UserApiCalls get() = api
    var query: String? = null
    var interests: ArrayList<String?> = arrayListOf()
    var state: PagingSource<*, *>? = null
}
