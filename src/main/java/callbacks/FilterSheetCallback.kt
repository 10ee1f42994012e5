package callbacks

import ads.ui.AdsCallback
import ads.ui.MyAdsFragment

/** The my-ads filter sheet's choice applied to [fragment]: a draft choice lists the channel's drafts, any other reloads its ads. */
class FilterSheetCallback(val fragment: MyAdsFragment, val kind: Int) : (String?, String?, Boolean) -> Unit {
    override fun invoke(status: String?, objective: String?, isDraft: Boolean) {
        fragment.channelLoaded = isDraft
        fragment.applyFilter(status, objective)
        if (isDraft) {
            fragment.adsViewModel.observeCreateAdsByChannel(fragment.channel?.channelId?.toString() ?: "-1")
                .observe(fragment.viewLifecycleOwner, AdsCallback(fragment, 6))
        } else {
            fragment.binding!!.rvList.adapter = fragment.adsAdapter
            fragment.refreshData()
        }
    }
}
