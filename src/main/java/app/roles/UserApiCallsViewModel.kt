package app.roles

import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

import app.base.BaseComponent

/**
 * Exposes the user API calls and adds nothing beyond BaseComponent.
 */
class UserApiCallsViewModel(val apiCalls: UserApiCalls) : BaseComponent()
