package app.imagecreation

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

/**
 * Holds the UserApiCalls that ApiServiceFactory passes to each paging source.
 */
class UserApiHolder(val apiCalls: UserApiCalls): KoinBaseComponent()
