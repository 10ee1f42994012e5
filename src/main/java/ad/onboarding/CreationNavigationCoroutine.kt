/*
 * Suspends for two seconds, then navigates from the onboarding creation fragment to the created
 * fragment; run must be called inside a coroutine.
 */
package ad.onboarding

import androidx.navigation.fragment.findNavController
import co.melnoDex.app.ui.adCreationOnboarding.AdOnboardingCreationFragment
import `in`.converted.flyerz.R
import kotlinx.coroutines.delay

class CreationNavigationCoroutine(private val fragment: AdOnboardingCreationFragment) {
    suspend fun run() {
        delay(2000L)
        fragment.findNavController()
            .navigate(R.id.action_adOnboardingCreationFragment_to_adOnboardingCreatedFragment)
    }
}
