/*
 * Handles taps on SelectDevicesActivity controls by the mode fixed at construction. Mode 0 acts as
 * a back press through the activity's dispatcher. Any other mode finishes the activity with
 * RESULT_OK and no result data.
 */
package app.selectdevices

import android.app.Activity
import android.view.View
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.selectDevices.SelectDevicesActivity

class SelectDevicesClickListener(
    private val activity: SelectDevicesActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> with(activity) {
                onBackPressedDispatcher.onBackPressed()
            }

            else -> with(activity) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
