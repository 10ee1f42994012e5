/*
 * Holds the user API calls and the draft DAO, plus mutable draft-source, filter and channel fields
 * that callers assign directly.
 */
package ads.ui

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import c9.SelbeRexDao
import sources.MyAdsSource

class SelbeRexViewModel(
    val apiCalls: UserApiCalls,
    val selbeRexDao: SelbeRexDao
) : KoinBaseComponent() {
    var draftItem: MyAdsSource? = null
    var filterCategory: String? = null
    var filterLocation: String? = null
    var channelId: Int? = null
}
