/*
 * Waits 300 ms and then navigates from the goal-selection fragment to the post-selection screen;
 * it suspends, so callers must run it inside a coroutine.
 */
package app.onboarding.goals

import androidx.navigation.fragment.findNavController
import co.melnoDex.app.ui.adCreationOnboarding.goals.AdOnboardingSelectGoalFragment
import kotlinx.coroutines.delay
import `in`.converted.flyerz.R

suspend fun goalSelectNavigation(it : AdOnboardingSelectGoalFragment) {
	delay(300)

	it.findNavController()
			.navigate(
					R.id.action_adOnboardingSelectGoalFragment_to_adOnboardingSelectPostFragment)
}
