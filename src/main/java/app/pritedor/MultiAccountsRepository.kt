/*
 * Holds the UserApiCalls that the fetch lambda reads through the view model.
 */
package app.pritedor

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class MultiAccountsRepository(val apiCalls: UserApiCalls) : KoinBaseComponent()
