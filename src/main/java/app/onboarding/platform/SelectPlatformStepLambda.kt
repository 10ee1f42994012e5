/*
 * Serves two roles chosen by kind. Kind 0 takes a numeric status and, only while refreshPending is
 * set, stores it in the view model's userDataState and opens the goal step after 300 ms. Any other
 * kind writes the step number into the step counter.
 */
package app.onboarding.platform

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import co.melnoDex.app.ui.adCreationOnboarding.selectPlatform.AdOnboardingSelectPlatformFragment
import `in`.converted.flyerz.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SelectPlatformStepLambda(
    private val fragment: AdOnboardingSelectPlatformFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val status = (p1 as Number).toInt()
                if (fragment.refreshPending) {
                    // The flag is cleared first, so later values arriving within the delay cannot
                    // trigger a second navigation.
                    fragment.refreshPending = false
                    fragment.viewModel.userDataState.value = status
                    // Launched in the fragment's lifecycleScope, so the navigation is cancelled if
                    // the fragment is destroyed before the delay ends.
                    fragment.lifecycleScope.launch {
                        delay(300)
                        fragment.findNavController().navigate(
                            R.id.action_adOnboardingSelectPlatformFragment_to_adOnboardingSelectGoalFragment,
                        )
                    }
                }
            }
            else -> {
                // A null number is rendered as the text "null" through toString.
                val n = p1 as Int?
                fragment.binding!!.stepCountView.text = fragment.getString(R.string.step_n, n.toString())
            }
        }
    }
}
