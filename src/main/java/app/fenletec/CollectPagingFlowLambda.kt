/*
 * Collects the adapter's load-state flow with collectLatest; a newer state cancels only this
 * collector's block, not work already launched in viewModelScope.
 */
package app.fenletec

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// FILE: CollectPagingFlowLambda.kt
class CollectPagingFlowLambda(
    private val fragment: MyFenleTecFragment,
) {

    suspend fun CoroutineScope.invoke() {
        val pagingFlow = fragment.adapterProvider.loadStateFlow

        pagingFlow.collectLatest(CollectLoadStateLambda(fragment))
    }
}
