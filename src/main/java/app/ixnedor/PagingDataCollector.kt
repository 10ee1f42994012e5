/*
 * Passes the fragment adapter's load states to LoadStateCollector.emit, cancelling a pending emit
 * when a newer state arrives.
 */
package app.ixnedor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class PagingDataCollector(private val fragment: IxneDorFragment) {

    suspend fun invoke(scope: CoroutineScope) {

        fragment.adapter.loadStateFlow.collectLatest(LoadStateCollector(fragment)::emit)
    }
}
