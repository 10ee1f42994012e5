/*
 * Holds the user API calls that the wallet view model and its helpers reach through
 * `repository.apiCalls`.
 */
package app.payments

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class PaymentsRepository(val apiCalls: UserApiCalls) : KoinBaseComponent()
