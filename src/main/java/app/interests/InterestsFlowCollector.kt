package app.interests

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.collectLatest

class InterestsFlowCollector(private val sheet: SelectInterestsDialog) {
    suspend fun run() {
        sheet.getInterestsViewModel().filters
                .collectLatest { city ->
                    val adapter = sheet.getAdapterViewModel()
                    val lifecycle: Lifecycle = sheet.getLifecycle()
                    adapter.submitData(lifecycle, city)
                }
    }
}
