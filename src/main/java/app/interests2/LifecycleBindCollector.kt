package app.interests2

import androidx.paging.PagingData

class LifecycleBindCollector(private val sheet: InterestsDialogFragment) {
    suspend operator fun invoke(t: PagingData<Any>) {
        // Passing the lifecycle ties this page stream to the sheet, not to the collecting
        // coroutine.
        sheet.getAdapterFactory().submitData(sheet.lifecycle, t)
    }
}
