package ads.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Collects the view model's paged ads, keeping only the latest snapshot. */
class StateLauncher(
    val owner: MyAdsFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val collector = StateCollector(owner)
        // collectLatest cancels handling of an older snapshot once a newer one arrives. It runs
        // until the scope is cancelled.
        owner.adsViewModel.adsState.collectLatest { collector(it) }
    }
}
