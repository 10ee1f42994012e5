/*
 * Exposes the UserApiCalls instance that the transaction view model and call classes use.
 */
package app.transactions.ui

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class TransactionRepository(val apiCalls: UserApiCalls) : KoinBaseComponent()
