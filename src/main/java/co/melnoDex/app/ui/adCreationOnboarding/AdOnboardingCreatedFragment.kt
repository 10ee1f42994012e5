/*
 * Builds its binding by hand, failing fast if a required view is missing. It then wires the next
 * button to ClickDispatcher and observes two streams of the activity-scoped AdTargetsViewModel,
 * which carries the earlier steps' choices. The binding exists only between onCreateView and
 * onDestroyView.
 */
package co.melnoDex.app.ui.adCreationOnboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import ad.onboarding.AdCreatedUiLambda
import ad.onboarding.AdTargetsViewModel
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.binding.AdOnboardingCreatedBinding
import app.ui.clicks.ClickDispatcher
import com.google.android.material.button.MaterialButton
import `in`.converted.flyerz.R

/**
 * Last step: the sample ad is shown as created for the chosen platform; next marks the demo viewed
 * and opens the main screen.
 */
class AdOnboardingCreatedFragment : BaseFragment() {

    /**
     * The lazy has no locking, which works while it is first read on the main thread. The getter
     * below casts the result back to AdTargetsViewModel.
     */
    val viewModelLazy: Lazy<ViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[AdTargetsViewModel::class.java]
    }
    val viewModel: AdTargetsViewModel get() = viewModelLazy.value as AdTargetsViewModel
    var binding: AdOnboardingCreatedBinding? = null

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.ad_onboarding_created_fragment, container, false)
        // i tracks the id being looked up, so the exception below names the first view that was
        // not found. For example, if btn_next is absent, getResourceName yields the package name
        // followed by :id/btn_next.
        var i = R.id.animation_view
        val animationView = ViewBindings.findChildViewById(root, R.id.animation_view) as ImageView?
        if (animationView != null) {
            i = R.id.main_title
            val mainTitle = ViewBindings.findChildViewById(root, R.id.main_title) as TextView?
            if (mainTitle != null) {
                i = R.id.btn_next
                val btnNext = ViewBindings.findChildViewById(root, R.id.btn_next) as MaterialButton?
                if (btnNext != null) {
                    binding = AdOnboardingCreatedBinding(root as ConstraintLayout, animationView, mainTitle, btnNext)
                    return root
                }
            }
        }
        val resourceName = root.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
    }

    override fun setupListeners() {
        // binding is non-null only after onCreateView has succeeded, so this throws if called
        // outside that window.
        binding!!.nextButton.setOnClickListener(ClickDispatcher(this, 6))
    }

    override fun loadData() {
        viewModel.demoViewedEvents.observe(viewLifecycleOwner) { AdCreatedUiLambda(this, 0)(it) }
        // A null value is passed on as 0.
        viewModel.userDataState.observe(viewLifecycleOwner) { AdCreatedUiLambda(this, 1)(it ?: 0) }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as AdOnboardingActivity).setToolbarGone()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references when the view is destroyed, because the fragment can outlive
        // its view.
        binding = null
    }
}
