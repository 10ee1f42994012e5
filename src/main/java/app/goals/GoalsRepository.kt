/*
 * Gives the goals view model access to the user API calls.
 */
package app.goals

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class GoalsRepository(val apiCalls: UserApiCalls) : KoinBaseComponent()
