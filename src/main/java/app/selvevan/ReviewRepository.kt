/*
 * Exposes UserApiCalls as apiCalls on a KoinBaseComponent and declares nothing else.
 */
package app.selvevan

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class ReviewRepository(val apiCalls: UserApiCalls) : KoinBaseComponent() {
}
