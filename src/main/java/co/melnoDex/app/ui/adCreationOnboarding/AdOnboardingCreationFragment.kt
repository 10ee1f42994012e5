/*
 * Inflates a fixed layout with no controls. When data loading starts, it launches
 * CreationNavigationCoroutine in the fragment's lifecycle scope, so the move to the next screen is
 * cancelled if the fragment is destroyed first. The view model is fetched from the activity scope
 * and is shared with the other onboarding steps.
 */
package co.melnoDex.app.ui.adCreationOnboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ad.onboarding.AdTargetsViewModel
import ad.onboarding.CreationNavigationCoroutine
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import `in`.converted.flyerz.R
import kotlinx.coroutines.launch

/**
 * Shown while the sample ad is being made; moves on to the created screen by itself.
 */
class AdOnboardingCreationFragment : BaseFragment() {

    val viewModel: AdTargetsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[AdTargetsViewModel::class.java]
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.ad_onboarding_creation_fragment, container, false)

    override fun setupViews() {
    }

    override fun setupListeners() {
    }

    override fun loadData() {
        lifecycleScope.launch { CreationNavigationCoroutine(this@AdOnboardingCreationFragment).run() }
    }

    override fun onResume() {
        // Hides the toolbar on every resume; the cast requires AdOnboardingActivity as the host.
        super.onResume()
        (requireActivity() as AdOnboardingActivity).setToolbarGone()
    }
}
