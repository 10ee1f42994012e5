/*
 * Collects the adapter's load-state flow and passes each CombinedLoadStates to LoadStateCollector.
 * An unfinished update is cancelled when a newer state arrives.
 */
package app.interests2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class PagingDataCollector(private val sheet: InterestsDialogFragment) {
    suspend operator fun CoroutineScope.invoke() {
        sheet.adapterFactory.loadStateFlow.collectLatest(LoadStateCollector(sheet)::invoke)
    }
}
