/*
 * Collects the view model's targets flow, if there is one, and passes each PagingData to
 * LifecycleBindCollector. collectLatest cancels a pending submission when newer data arrives.
 */
package app.interests2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LoadStateFlowCollector(private val sheet: InterestsDialogFragment) {
    suspend operator fun CoroutineScope.invoke() {
        sheet.targetsViewModel.targetsFlow?.collectLatest(LifecycleBindCollector(sheet)::invoke)
    }
}
