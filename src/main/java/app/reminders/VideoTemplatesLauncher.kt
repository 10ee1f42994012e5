/*
 * Starts load-state collection each time the fragment reaches STARTED, and cancels it when the
 * fragment drops below that state.
 */
package app.reminders

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class VideoTemplatesLauncher(
    private val fragment: VideoTemplatesFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This call suspends until the lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, VideoTemplatesCollector(fragment))
    }
}
