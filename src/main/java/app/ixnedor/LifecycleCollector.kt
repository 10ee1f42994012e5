/*
 * Restarts the fragment's load-state collection through PagingDataCollector each time the fragment
 * reaches STARTED, and cancels it whenever the fragment drops below STARTED.
 */
package app.ixnedor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleCollector(private val fragment: IxneDorFragment) {

    suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PagingDataCollector(fragment).invoke(this)
        }
    }
}
