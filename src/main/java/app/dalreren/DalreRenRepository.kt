package app.dalreren

import app.ui.base.KoinBaseComponent

/**
 * The design editor's repository; the design is edited in the views, so it only carries the shared session and API access.
 */
class DalreRenRepository : KoinBaseComponent()
