/*
 * Collects the adapter's load-state flow and sends each value to a LoadStateCollector for this
 * fragment.
 */
package app.reminders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class VideoTemplatesCollector(
    private val fragment: VideoTemplatesFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the previous collector call whenever a newer load state arrives.
        fragment.adapter.loadStateFlow.collectLatest(LoadStateCollector(fragment))
    }
}
