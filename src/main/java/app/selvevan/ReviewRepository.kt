package app.selvevan

import app.ui.base.BaseRepository
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

/**
 * Holds the user API calls that AdCreatedViewModel uses to send reviews.
 */
class ReviewRepository(val apiCalls: UserApiCalls) : BaseRepository() {
}
