/*
 * Wraps the user API calls for the budget view model.
 */
package app.budget

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class BudgetRepository(val apiCalls: UserApiCalls) : KoinBaseComponent()
