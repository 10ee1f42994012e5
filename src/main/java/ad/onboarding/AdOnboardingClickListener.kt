/*
 * Click handler for the ad onboarding activity, where the action picks the reaction: 0 goes back,
 * 1 records the demo as viewed and opens the main activity, and anything else finishes the
 * activity.
 */
package ad.onboarding

import android.view.View
import app.phone.ActivityLauncher
import co.melnoDex.app.ui.adCreationOnboarding.AdOnboardingActivity

class AdOnboardingClickListener(
    private val activity: AdOnboardingActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> {
                activity.viewModel.markDemoViewed()
                ActivityLauncher.startMainActivity(activity, clearTask = true)
            }
            else -> activity.finish()
        }
    }
}
