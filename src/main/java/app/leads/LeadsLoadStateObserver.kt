/*
 * Collects the adapter's load-state flow with LeadsLoadStateCollector; collectLatest cancels a
 * still-running collector call when a newer state arrives.
 */
package app.leads

import co.melnoDex.app.ui.details.facebookdetails.leadsForms.LeadsFormsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LeadsLoadStateObserver(private val activity: LeadsFormsActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Observe load state changes from the adapter
        val flow = activity.adapter.loadStateFlow
        flow.collectLatest(LeadsLoadStateCollector(activity))
    }
}
