package profile

import app.ui.base.KoinBaseComponent

/**
 * Repository of the profile screen; it only carries the shared session and API access.
 */
class ProfileRepository : KoinBaseComponent()
