package app.settings

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

/**
 * The waiting-list sheets' calls.
 */
class SettingsRepository(val apiCalls: UserApiCalls) : KoinBaseComponent()
