/*
 * A screen with no controls of its own. When data loading starts, it launches a coroutine in the
 * fragment's lifecycle scope that runs AdAiLoadingNavigationLambda, so destroying the fragment
 * cancels that work. The view model comes from the activity's scope, so it is the same
 * AdTargetsViewModel the other onboarding steps share.
 */
package co.melnoDex.app.ui.adCreationOnboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ad.onboarding.AdAiLoadingNavigationLambda
import ad.onboarding.AdTargetsViewModel
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import `in`.converted.flyerz.R
import kotlinx.coroutines.launch

/**
 * Shown while the AI picks the targets for the sample ad; moves on to the targets step by itself.
 */
class AdOnBoardingAdAiLoadingFragment : BaseFragment() {

    val viewModel: AdTargetsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[AdTargetsViewModel::class.java]
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.ad_onboarding_ai_loading_fragment, container, false)

    override fun setupViews() {
    }

    override fun setupListeners() {
    }

    override fun loadData() {
        lifecycleScope.launch { AdAiLoadingNavigationLambda(this@AdOnBoardingAdAiLoadingFragment)(this) }
    }

    /**
     * Runs on every resume, so the toolbar stays hidden after returning to this step. The host
     * must be AdOnboardingActivity, or the cast throws.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as AdOnboardingActivity).setToolbarGone()
    }
}
