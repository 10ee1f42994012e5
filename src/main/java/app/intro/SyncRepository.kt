package app.intro

import app.ui.base.KoinBaseComponent

/** The intro's access to the stored session and preferences. */
class SyncRepository : KoinBaseComponent()
