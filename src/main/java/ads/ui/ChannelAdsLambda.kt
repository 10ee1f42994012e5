/*
 * Runs DraftDeleteAction for the given id on the IO dispatcher, then builds the created-ads query
 * for the selected channel, falling back to "-1". Because withContext suspends, the query is built
 * only after the action returns.
 */
package ads.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.withContext

internal class ChannelAdsLambda(
    private val viewModel: AdsViewModel,
    private val lastSync: Long?
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        withContext(Dispatchers.IO) { DraftDeleteAction(lastSync, viewModel.repository)() }
        // "-1" stands for "no channel selected"
        val channelId = viewModel.selectedChannelId ?: "-1"
        viewModel.observeCreateAdsByChannel(channelId)
    }
}
