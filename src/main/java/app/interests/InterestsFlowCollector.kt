/*
 * Feeds each value from the view model's searchJob flow into adapterViewModel.submitData with the
 * sheet's lifecycle; collectLatest cancels handling of an older value once a newer one arrives.
 */
package app.interests

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.collectLatest

class InterestsFlowCollector(private val sheet: SelectInterestsDialog) {
    suspend fun run() {
        sheet.interestsViewModel.searchJob
                .collectLatest { city ->
                    val adapter = sheet.adapterViewModel
                    val lifecycle: Lifecycle = sheet.lifecycle
                    adapter.submitData(lifecycle, city)
                }
    }
}
