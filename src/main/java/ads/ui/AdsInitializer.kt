/*
 * Builds adapters for MyAdsFragment and runs its no-argument actions, chosen by kind. Kinds 0 to 2
 * return new adapters wired to AdsCallback kinds 0 to 4. Kinds 3 and 4 refresh the paging adapter,
 * kind 5 dismisses progress, and any other kind reloads the view model; these non-adapter kinds
 * return Unit, so callers cast the result.
 */
package ads.ui

import ads.AdsAdapter
import ads.FacebookAdDraftAdapter
import ads.MyAdsChannelsAdapter

/** Zero-argument callbacks and adapter factories of [MyAdsFragment]; [kind] selects which one. */
class AdsInitializer(
    val owner: MyAdsFragment,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // A missing user, currency or symbol gives an empty currency symbol.
                val currencySymbol = owner.adsViewModel.repository.getCurrentUser()?.user?.currency?.symbol ?: ""
                return AdsAdapter(currencySymbol, AdsCallback(owner, 0), AdsCallback(owner, 1))
            }

            1 -> {
                val user = owner.adsViewModel.repository.getCurrentUser()
                return MyAdsChannelsAdapter().apply {
                    this.user = user
                    channels = mutableListOf()
                    onChannelClicked = AdsCallback(owner, 2)
                }
            }

            2 -> {
                return FacebookAdDraftAdapter(AdsCallback(owner, 3), AdsCallback(owner, 4))
            }

            3 -> {
                owner.adsAdapter.refresh()
            }

            4 -> {
                owner.adsAdapter.refresh()
            }

            5 -> {
                owner.dismissProgress()
            }

            else -> {
                owner.adsViewModel.reload()
            }
        }
        return Unit
    }
}
