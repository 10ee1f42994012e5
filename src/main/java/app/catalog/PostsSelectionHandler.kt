/*
 * One-argument callback whose action code selects how a posts-screen event is handled: a tapped
 * post, a new page of posts, a change of the filter flag, or new filter dates. Selection state
 * lives in the activity's create-ad entity and the filter lives in the view model; a filter-flag
 * change swaps the filter icon and restarts the fetch.
 */
package app.catalog

import androidx.viewbinding.ViewBindings
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import co.melnoDex.app.data.remote.PostItem
import co.melnoDex.app.ui.createAd.facebook.posts.PostsActivity
import `in`.converted.flyerz.R
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import androidx.appcompat.content.res.AppCompatResources

class PostsSelectionHandler(
    private val activity: PostsActivity,
    private val action: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (action) {
            // POST_SELECTED
            0 -> {
                val postItem = it as PostItem
                // With no create-ad entity nothing is stored and no change is signalled.
                activity.createAdData().entity?.let { createAdData ->
                    createAdData.post = postItem
                    // The targeting choices are cleared whenever the post changes, so none carry
                    // over from the previous post.
                    createAdData.selectedInterests = null
                    createAdData.selectedDemographics = null
                    createAdData.selectedBehaviours = null
                    createAdData.gender = null
                    activity.onPostSelectionChanged()
                }
            }

            1 -> {
                val adapter = activity.postsAdapter()
                val pagingData = it as PagingData<PostItem>
                val updater = PostSelectionUpdater(activity)
                // Each post is marked selected against the stored post as the page is submitted,
                // so the list shows the current choice.
                adapter.submitData(activity.lifecycle, pagingData.map { post -> updater.update(post) })
            }

            // APPLY_FILTER
            2 -> {
                // A null flag is treated like false and shows the plain filter icon.
                val isFiltered = it as Boolean?
                (activity.binding.cancelButton).setImageDrawable(
                    if (isFiltered == true) AppCompatResources.getDrawable(
                        activity,
                        R.drawable.ic_filter_active
                    )
                    else AppCompatResources.getDrawable(activity, R.drawable.ic_filter)
                )

                val viewModel = activity.postsViewModel()
                val entity = activity.createAdData().entity
                // Runs on the view model's scope, so the fetch is cancelled with the view model,
                // not with this callback. Each filter change builds a new handler, so the running
                // fetch is kept on the view model and cancelled before the next one starts.
                viewModel.fetchJob?.cancel()
                viewModel.fetchJob = viewModel.viewModelScope.launch { PostsFetcher(viewModel, entity).fetch() }
            }

            // APPLY_POST_FILTER
            else -> {
                val dates = it as Pair<String?, String?>?

                activity.createAdData().entity?.post = null
                activity.onPostSelectionChanged()

                activity.postsViewModel().let { vm ->
                    if (dates != null) {
                        vm.filter = dates
                        vm.filterState.value = true
                    } else {
                        vm.filter = null to null
                        vm.filterState.value = false
                    }
                }
            }
        }
        return Unit
    }
}
