package app.snapchat.budget

import app.ui.base.KoinBaseComponent

/**
 * Repository of the Snapchat budget screen; it reads the stored user only.
 */
class SupportRepository : KoinBaseComponent()
