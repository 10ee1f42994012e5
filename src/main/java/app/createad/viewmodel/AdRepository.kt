package app.createad.viewmodel

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

/**
 * Ad creation's remote calls (the AI suggestions among them).
 */
class AdRepository(val api: UserApiCalls) : KoinBaseComponent() {
    @get:JvmName("userApi")
    val userApi: UserApiCalls get() = api
}
