/*
 * Holds account-connection state: a Facebook token, the chosen category, channel and page with
 * their option lists, and two boolean flags defaulting to false.
 */
package co.melnoDex.app.data.local.entities

import co.melnoDex.app.data.remote.CategoryResponse
import co.melnoDex.app.data.remote.PageItem
import state.StateHolder

data class ConnectAccountEntity(
    var facebookAccessToken: String? = null,
    var categoryId:Int? = null,
    var channelId:String? = null,
    var isRefreshFacebookToken:Boolean = false,

    var selectedPage: PageItem? = null,
    var pages: ArrayList<PageItem>? = null,
    var selectedCategory: CategoryResponse? = null,
    var categories: ArrayList<CategoryResponse>? = null,
    var isUpdatePage:Boolean = false
) {
    /**
     * As a body property, finish is left out of the generated equals, hashCode, copy and toString.
     */
    val finish = StateHolder<Boolean>()


}
