/*
 * Handles the result of a picker screen, and only RESULT_OK calls back into the activity, so a
 * cancelled result changes nothing. Action 0 reports devices, 1 reloads the budget, and any other
 * value reports cities.
 */
package app.roles

import android.app.Activity

import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.SnapChatSummaryActivity

import androidx.activity.result.ActivityResult as PickerResult
import androidx.activity.result.ActivityResultCallback as ResultCallback

class SnapChatSummaryResultListener(private val activity: SnapChatSummaryActivity, private val action: Int) : ResultCallback<PickerResult> {
    override fun onActivityResult(result: PickerResult) {
        val result = result as PickerResult
        when(action) {
            0 -> if (result.resultCode == Activity.RESULT_OK) {
                activity.onDeviceSelected()
            }
            1 -> if (result.resultCode == Activity.RESULT_OK) {
                activity.setBudget()
            }
            else -> if (result.resultCode == Activity.RESULT_OK) {
                activity.onCitiesSelected()
            }
        }
    }
}
