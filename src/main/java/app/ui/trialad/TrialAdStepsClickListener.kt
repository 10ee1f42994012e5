package app.ui.trialad

import android.view.View
import co.melnoDex.app.ui.adCreationOnboarding.AdOnboardingActivity
import co.melnoDex.app.ui.main.home.trialAd.TrialAdStepsActivity

/**
 * The type is fixed at construction, so every click on this listener takes the same branch.
 */
class TrialAdStepsClickListener(
    val activity: TrialAdStepsActivity,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // Type 0 hands off to the ad onboarding helper; any other type closes the screen
            0 -> AdOnboardingActivity.start(activity, true)
            else -> activity.finish()
        }
    }
}
