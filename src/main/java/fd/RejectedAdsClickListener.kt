/*
 * Click listener whose action depends on mode: mode 0 closes the activity, and any other mode asks
 * the adapter, if present, to retry.
 */
package fd

import android.view.View
import co.melnoDex.app.ui.main.myAds.rejectedAds.RejectedAdsActivity

class RejectedAdsClickListener (private val activity: RejectedAdsActivity, val mode: Int) : View.OnClickListener{
    override fun onClick(view: View) {
        when(mode) {
            0 -> {
                activity.finish()
            }
            else -> {
                activity.adapter?.retry()
            }
        }
    }
}
