/*
 * A Koin component holding UserApiCalls, exposed as apiCalls.
 */
package app.roles

import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

import app.ui.base.KoinBaseComponent as BaseComponent

class UserApiCallsViewModel(val apiCalls: UserApiCalls) : BaseComponent()
