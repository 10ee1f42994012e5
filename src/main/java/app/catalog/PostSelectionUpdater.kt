/*
 * Marks a post selected exactly when its id matches the post stored in the activity's create-ad
 * entity.
 */
package app.catalog

import co.melnoDex.app.data.remote.PostItem
import co.melnoDex.app.ui.createAd.facebook.posts.PostsActivity

class PostSelectionUpdater(private val activity: PostsActivity) {
    fun update(it: PostItem): PostItem {
        val data = activity.createAdData().entity
        it.isSelected = (it.id == data?.post?.id)
        return it
    }
}
