/*
 * Suspending step that pauses, then navigates the AI loading fragment to the targets screen.
 */
package ad.onboarding

import androidx.navigation.fragment.findNavController
import co.melnoDex.app.ui.adCreationOnboarding.AdOnBoardingAdAiLoadingFragment
import `in`.converted.flyerz.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AdAiLoadingNavigationLambda(private val fragment: AdOnBoardingAdAiLoadingFragment) {
    // Waits two seconds, then moves on to the targets screen.
    suspend operator fun invoke(scope: CoroutineScope) {
        // If the calling coroutine is cancelled during this pause, delay throws and the navigation
        // below never runs.
        delay(2000L)
        fragment.findNavController().navigate(R.id.action_adOnBoardingAdAiLoadingFragment_to_adOnboardingTargetsFragment)
    }
}
