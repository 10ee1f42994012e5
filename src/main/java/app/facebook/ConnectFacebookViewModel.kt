package app.facebook

import app.channels.ConfigManager
import app.channels.MyAccountsRepository
import co.melnoDex.app.data.local.entities.ConnectAccountEntity
import state.StateHolder

/**
 * Connecting a Facebook account: the connection in progress lives in the shared ConfigManager; a
 * connected account whose token expired only sends the new token (refreshState of the token in
 * tokenState).
 */
class ConnectFacebookViewModel(
    private val accounts: MyAccountsRepository,
    private val accountStore: ConfigManager
) : LoginViewModel(accounts) {
    val tokenState = StateHolder()

    var connectAccount: ConnectAccountEntity?
        get() = accountStore.account
        set(value) {
            accountStore.account = value
        }

    fun refreshFacebookToken(token: String?) =
        launchRequest({ accounts.userApiCalls.refreshFacebookToken(token) }, tokenState)
}
