package app.cashback.viewmodel

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

/**
 * Holds the API client that the wallet and cashback calls reach through the view model.
 */
class WalletRepository(val api: UserApiCalls) : KoinBaseComponent()
