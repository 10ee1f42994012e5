package app.cashback.viewmodel

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

/**
 * Gives the wallet-side view models (cashback user data, the delete-account refund summary) the user calls.
 */
class WalletRepository(val api: UserApiCalls) : KoinBaseComponent()
