/*
 * Holds the user API calls that the posts view model and its loaders reach through.
 */
package app.catalog

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class PostsRepository(val apiCalls: UserApiCalls) : KoinBaseComponent()
