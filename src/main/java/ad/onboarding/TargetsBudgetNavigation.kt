/*
 * Navigates from the onboarding targets fragment to the budget fragment; run is synchronous and
 * needs the fragment hosted in a navigation graph.
 */
package ad.onboarding

import androidx.navigation.fragment.findNavController
import co.melnoDex.app.ui.adCreationOnboarding.AdOnboardingTargetsFragment
import `in`.converted.flyerz.R

class TargetsBudgetNavigation(private val fragment: AdOnboardingTargetsFragment) {
    fun run() {
        fragment.findNavController()
            .navigate(R.id.action_adOnboardingTargetsFragment_to_adOnboardingBudgetFragment)
    }
}
