package favorites

import app.ui.base.KoinBaseComponent

/**
 * Repository of the favorites screen; it only carries the shared session and API access.
 */
class FavoritesRepository : KoinBaseComponent()
