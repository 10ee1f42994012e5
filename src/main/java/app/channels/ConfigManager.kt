package app.channels

import co.melnoDex.app.data.local.entities.ConnectAccountEntity

/**
 * The Facebook connection in progress (token, pages, chosen page and category), one Koin single
 * shared by the connect screens. Null while no connection is under way.
 */
class ConfigManager {
    var account: ConnectAccountEntity? = null
}
