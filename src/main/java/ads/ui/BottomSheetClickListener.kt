/*
 * Handles a click in a bottom sheet by discarding a drafted ad through the ads view model,
 * reloading the ad list and closing the sheet. The action type chooses where the view model comes
 * from and which reload runs: a reload scoped to the fragment's channel, or a reload of all
 * created ads from the activity.
 */
package ads.ui

import android.view.View
import co.melnoDex.app.ui.main.myAds.selbeRex.SelbeRexActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * With actionType 0 the target must be a MyAdsFragment, and with any other value a
 * SelbeRexActivity. A mismatched target throws ClassCastException on click.
 */
class BottomSheetClickListener(
        val target: Any,
        val itemId: Long,
        val dialog: BottomSheetDialog,
        val actionType: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val adsActivity: MyAdsFragment = target as MyAdsFragment
                adsActivity.apply {
                    adsViewModel.discardDraftedAd(itemId)
                    // When the fragment has no channel, or the channel has no id, the string "-1"
                    // is passed as the channel id.
                    adsViewModel.observeCreateAdsByChannel(channel?.channelId?.toString() ?: "-1")
                    dialog.dismiss()
                }
            }
            else -> {
                val selbeRexActivity: SelbeRexActivity = target as SelbeRexActivity
                selbeRexActivity.apply {
                    (viewModel.value as AdsViewModel).discardDraftedAd(itemId)
                    (viewModel.value as AdsViewModel).observeAllCreateAds()
                    // The sheet is dismissed only after the discard and reload calls have been
                    // issued, in both branches.
                    dialog.dismiss()
                }
            }
        }
    }
}
