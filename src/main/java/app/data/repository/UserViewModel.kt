/*
 * Koin-aware component that holds the UserApiCalls used by the paging source factories.
 */
package app.data.repository

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class UserViewModel(@JvmField val apiCalls : UserApiCalls) : KoinBaseComponent()
