/*
 * Routes taps on the onboarding start screen: index 0 moves on to platform selection, and any
 * other index records the demo as viewed and opens MainActivity in ad-flow mode.
 */
package ad.onboarding

import android.view.View
import androidx.navigation.fragment.findNavController
import co.melnoDex.app.ui.adCreationOnboarding.AdOnboardingStartFragment
import co.melnoDex.app.ui.main.MainActivity
import `in`.converted.flyerz.R

class StartFragmentClickListener(
    private val fragment: AdOnboardingStartFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                fragment.findNavController()
                    .navigate(R.id.action_adOnboardingStartFragment_to_adOnboardingSelectPlatformFragment)
            }
            else -> {
                // Recorded before MainActivity is launched.
                fragment.viewModel.markDemoViewed()
                MainActivity.start(fragment.requireActivity(),
                    isAdFlow = true
                )
            }
        }
    }
}
