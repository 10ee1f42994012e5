package app.createad.locations

import androidx.paging.PagingSource
import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

/**
 * Countries, cities and areas of the ad targeting; keeps the paging sources last handed out.
 */
class LocationRepository(val api: UserApiCalls) : KoinBaseComponent() {
    @get:JvmName("userApiCalls")
    val userApi: UserApiCalls get() = api
    @get:JvmName("currentUser")
    val user get() = getCurrentUser()
    var pendingKey: String? = null
    var pendingQuery: String? = null
    var selectionState: PagingSource<*, *>? = null
    var locationsState: PagingSource<*, *>? = null
}
