/*
 * Hands each emitted PagingData to the sheet's adapter, bound to the sheet's lifecycle.
 */
package app.interests2

import androidx.paging.PagingData
import co.melnoDex.app.data.remote.Targets

class LifecycleBindCollector(private val sheet: InterestsDialogFragment) {
    suspend operator fun invoke(t: PagingData<Targets>) {
        sheet.adapterFactory.submitData(sheet.lifecycle, t)
    }
}
