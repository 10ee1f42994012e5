/*
 * Turns clicks on the summary screen into actions chosen by number. 0 closes the screen. 1 to 6
 * open the screens for editing age range, cities, interests, the ad design, budget and devices.
 * Interests and devices return through their own launchers, and the rest share
 * activityResultLauncher. Any other number starts a user request whose result goes to uiState.
 */
package app.roles

import android.view.View

import co.melnoDex.app.ui.createAd.snapchat.designAd.CreateSnapchatAdActivity
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.SnapChatSummaryActivity
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.ageRange.SnapChatAgeRangesActivity
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.budget.SnapchatBudgetActivity
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.cities.SnapchatCitiesActivity
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.interests.SnapChatInterestsActivity
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.selectDevices.SelectDevicesActivity

class SnapChatSummaryClickListener(private val activity: SnapChatSummaryActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> activity.finish()
            1 -> SnapChatAgeRangesActivity.launchForResult(activity, activity.activityResultLauncher)
            2 -> {
                SnapchatCitiesActivity.launch(activity, activity.activityResultLauncher)
            }
            3 -> {
                SnapChatInterestsActivity.launch(activity, activity.interestsActivityResultLauncher)
            }
            4 -> CreateSnapchatAdActivity.start(activity, true, activity.activityResultLauncher)
            5 -> SnapchatBudgetActivity.startForResult(activity, activity.activityResultLauncher)
            6 -> SelectDevicesActivity.startForResult(activity, activity.devicesActivityResultLauncher)
            else -> {
                val viewModel = activity.snapchatViewModel
                // The result of the user request is posted to uiState.
                viewModel.launchRequest(UserRequestBlock(viewModel, null), viewModel.uiState)
            }
        }
    }
}
