package ads.ui

import androidx.paging.PagingData
import co.melnoDex.app.data.remote.AdItem

/** Hands each page snapshot to the fragment's paging adapter. */
class StateCollector(
    val owner: MyAdsFragment,
) {
    /**
     * Passing the fragment lifecycle binds the adapter's page delivery to that lifecycle.
     */
    suspend operator fun invoke(value: PagingData<AdItem>) {
        owner.adsAdapter.submitData(owner.lifecycle, value)
    }
}
