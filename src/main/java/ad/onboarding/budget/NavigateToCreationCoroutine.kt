/*
 * Waits 300 milliseconds and then navigates the given budget fragment to the creation fragment; it
 * must be called from a coroutine.
 */
package ad.onboarding.budget

import androidx.navigation.fragment.findNavController
import co.melnoDex.app.ui.adCreationOnboarding.budget.AdOnboardingBudgetFragment
import `in`.converted.flyerz.R
import kotlinx.coroutines.delay

class NavigateToCreationCoroutine(
    val fragment: AdOnboardingBudgetFragment
){
    suspend fun invoke(){
        // delay is cancellable, so if the calling coroutine is cancelled within the wait, no
        // navigation happens.
        delay(300L)
        fragment.findNavController().navigate(R.id.action_adOnboardingBudgetFragment_to_adOnboardingCreationFragment)
    }
}
