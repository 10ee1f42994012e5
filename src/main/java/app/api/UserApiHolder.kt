/*
 * Holds a UserApiCalls instance inside a KoinBaseComponent subclass.
 */
package app.api

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class UserApiHolder(val apiCalls: UserApiCalls) : KoinBaseComponent()
