/*
 * Picks a view model class by index and fetches it through Koin, scoped to the fragment's
 * activity, so fragments of one activity get the same instance.
 */
package ad.onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import cart.CartViewModel
import app.ads.create.CreateAdViewModel
import intro.IntroViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import app.dashboard.TrialAdViewModel
import app.cashback.viewmodel.UserDataViewModel

// Returns the shared view model picked by index.
class SharedViewModelProvider(private val fragment: Fragment, private val index: Int) : () -> ViewModel {
    override fun invoke(): ViewModel = when (index) {
        // Indices map many-to-one, so 3 and 8 both give AdTargetsViewModel, while 19 or any
        // negative index falls to UserDataViewModel.
        0, 1, 2, 3, 4, 5, 6, 7, 8 -> fragment.getSharedViewModel(AdTargetsViewModel::class, null, null)
        9, 10, 11 -> fragment.getSharedViewModel(CreateAdViewModel::class, null, null)
        12, 13, 14, 15 -> fragment.getSharedViewModel(CartViewModel::class, null, null)
        16 -> fragment.getSharedViewModel(IntroViewModel::class, null, null)
        17, 18 -> fragment.getSharedViewModel(TrialAdViewModel::class, null, null)
        else -> fragment.getSharedViewModel(UserDataViewModel::class, null, null)
    }
}
