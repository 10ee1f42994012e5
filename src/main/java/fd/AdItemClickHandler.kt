/*
 * Routes a tap on an ad item to a details screen. Mode 0 calls DetailsActivity.start with the item
 * id. Any other mode builds an intent for SnapchatDetailsActivity, passes it to MultiActionLambda
 * with 11 and the id, then starts it.
 */
package fd

import android.content.Intent
import co.melnoDex.app.data.remote.AdItem
import co.melnoDex.app.ui.details.facebookdetails.DetailsActivity
import co.melnoDex.app.ui.details.snapchatdetails.SnapchatDetailsActivity
import co.melnoDex.app.ui.main.myAds.rejectedAds.RejectedAdsActivity
import app.ui.state.MultiActionLambda

class AdItemClickHandler(private val activity: RejectedAdsActivity?, private val mode: Int) : (AdItem) -> Unit{
    override fun invoke(item: AdItem) {
        openAd(item)
    }
    fun openAd(item: AdItem) {
        when(mode) {
            0 -> {
                DetailsActivity.start(activity, item.id)
            }
            else -> {
                val id = item.id
                // A null activity skips this path silently, while mode 0 passes the activity to
                // DetailsActivity.start even when it is null.
                if (activity != null) {
                    val intent = Intent(activity, SnapchatDetailsActivity::class.java)
                    kotlin.run{
                        MultiActionLambda(11, id).invoke(intent)
                    }
                    activity.startActivity(intent,null)
                }

            }
        }
    }
}
