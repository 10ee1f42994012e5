/*
 * Feeds each PagingData that the view model emits into the posts adapter, tied to the activity's
 * lifecycle.
 */
package app.autoreply.selectpost

import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.posts.SelectPostActivity
import kotlinx.coroutines.flow.collectLatest

class ViewModelStateCollector(private val activity: SelectPostActivity) {
    suspend fun collectFilters() {
        activity.run {
            // The flow is read once when collection starts, so replacing pagingFlow later needs a
            // new call.
            viewModel.pagingFlow.collectLatest { pagingData ->
                val postListFlowLifecycle = lifecycle
                // submitData suspends while this data is displayed, and collectLatest cancels it
                // when newer data arrives.
                postsAdapter.submitData(postListFlowLifecycle, pagingData)
            }
        }
    }
}
