/*
 * Handles a confirm tap on the post-selection dialog by locking the dialog inputs, showing loading
 * and, after a short pause, navigating to the AI loading destination.
 */
package ad.onboarding

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.binding.DorlaNoDialogBinding
import co.melnoDex.app.ui.adCreationOnboarding.AdOnboardingSelectPostFragment
import `in`.converted.flyerz.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SelectPostClickListener(
    private val binding: DorlaNoDialogBinding,
    private val fragment: AdOnboardingSelectPostFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Index 0 and every other index run identical steps, so index does not change the outcome.
        when (index) {
            0 -> {
                // Disabling both inputs before the delay keeps a second tap from starting another
                // navigation while the first is pending.
                binding.confirmButton.isEnabled = false
                (binding.reasonInput as View).isEnabled = false
                fragment.showLoading()
                // lifecycleScope is cancelled when the fragment's lifecycle is destroyed, so the
                // navigation is skipped if the fragment goes away within the 300 ms.
                fragment.lifecycleScope.launch {
                    delay(300L)
                    fragment.findNavController()
                        .navigate(R.id.action_adOnboardingSelectPostFragment_to_adOnBoardingAdAiLoadingFragment)
                }
            }
            else -> {
                binding.confirmButton.isEnabled = false
                (binding.reasonInput as View).isEnabled = false
                fragment.showLoading()
                fragment.lifecycleScope.launch {
                    delay(300L)
                    fragment.findNavController()
                        .navigate(R.id.action_adOnboardingSelectPostFragment_to_adOnBoardingAdAiLoadingFragment)
                }
            }
        }
    }
}
