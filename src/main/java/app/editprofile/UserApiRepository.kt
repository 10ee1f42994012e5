/*
 * Wraps a UserApiCalls instance in a KoinBaseComponent subclass, adding no methods of its own.
 */
package app.editprofile

import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

import app.ui.base.KoinBaseComponent

class UserApiRepository(val apiCalls: UserApiCalls) : KoinBaseComponent()
