/*
 * While the fragment is at least STARTED, runs CollectPagingFlowLambda to collect load states. The
 * collection is cancelled when the fragment stops and started again on the next start.
 */
package app.fenletec

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

// FILE: RepeatOnStartedLambda.kt
class RepeatOnStartedLambda(
    private val fragment: MyFenleTecFragment,
) {

    suspend fun CoroutineScope.invoke() = fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        CollectPagingFlowLambda(fragment).apply { invoke() }
    }
}
