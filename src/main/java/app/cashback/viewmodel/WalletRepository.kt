package app.cashback.viewmodel

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

/**
 * The wallet and cashback screens' remote calls.
 */
class WalletRepository(val api: UserApiCalls) : KoinBaseComponent()
