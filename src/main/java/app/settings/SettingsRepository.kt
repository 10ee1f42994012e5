package app.settings

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class SettingsRepository(val apiCalls: UserApiCalls) : KoinBaseComponent()
