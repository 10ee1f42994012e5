/*
 * Drives the ad-created screen. With action 0 the value is a request state, which leads to showing
 * progress, opening the main activity or handling an error. With any other action the value is a
 * platform number that picks the image shown.
 */
package ad.onboarding

import app.actions.ActionRunnable
import app.phone.ActivityLauncher
import co.melnoDex.app.ui.adCreationOnboarding.AdOnboardingCreatedFragment
import `in`.converted.flyerz.R
import state.ErrorState
import state.LoadingState
import state.SuccessState

class AdCreatedUiLambda(
    private val fragment: AdOnboardingCreatedFragment,
    private val action: Int
) {
    operator fun invoke(value: Any?) {
        when (action) {
            0 -> when (value) {
                is LoadingState -> fragment.showProgress()
                is SuccessState -> {
                    // This is null if the activity, intent or extras are missing, and only an
                    // explicit true keeps the task, so null or false clears it.
                    val fromHome = fragment.activity?.intent?.extras?.getBoolean("EXTRA_FROM_HOME", false)
                    ActivityLauncher.startMainActivity(fragment.requireActivity(), clearTask = fromHome != true)
                }
                is ErrorState -> fragment.handleError(value, ActionRunnable(fragment, 18))
            }
            else -> when ((value as Number).toInt()) {
                1 -> fragment.binding!!.animationView.setImageResource(R.drawable.ad_created_facebook)
                2 -> fragment.binding!!.animationView.setImageResource(R.drawable.ad_created_instagrsm)
                3 -> fragment.binding!!.animationView.setImageResource(R.drawable.ad_created_facebook_and_insta)
                else -> fragment.binding!!.animationView.setImageResource(R.drawable.ad_created_snapchat)
            }
        }
    }
}
