/*
 * Shows the platform step of the ad onboarding flow, built the same way as the goal step. After
 * checking the required views, it fills a PlatformAdapter with viewModel.targets. The
 * activity-scoped AdTargetsViewModel receives the picked platform, after which navigation goes to
 * the goal step. onResume marks step 1. Only the progressState observer writes the step label, and
 * onDestroyView drops both the adapter and the binding.
 */
package co.melnoDex.app.ui.adCreationOnboarding.selectPlatform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import bindings.OnboardingBinding
import co.melnoDex.app.ui.adCreationOnboarding.AdOnboardingActivity
import `in`.converted.flyerz.R
import ad.onboarding.AdTargetsViewModel
import app.onboarding.platform.PlatformAdapter
import kotlin.LazyThreadSafetyMode

class AdOnboardingSelectPlatformFragment : BaseFragment() {
    var binding: OnboardingBinding? = null
    private var adapter: PlatformAdapter? = null
    val viewModel: AdTargetsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[AdTargetsViewModel::class.java]
    }
    /**
     * True until progressState first updates the step label for this view; onDestroyView sets this back.
     */
    var refreshPending: Boolean = true

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setupListeners() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the returned root is attached by the fragment
        // machinery.
        val view: View = inflater.inflate(R.layout.ad_onboarding_select_platform_fragment, container, false)
        // Every required child is checked in turn; the id of the first missing one is reported.
        var missingId = R.id.imageView15
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageView15) != null) {
            missingId = R.id.main_title
            if (ViewBindings.findChildViewById<TextView>(view, R.id.main_title) != null) {
                missingId = R.id.rv_platforms
                val rvPlatforms: RecyclerView? = ViewBindings.findChildViewById(view, R.id.rv_platforms)
                if (rvPlatforms != null) {
                    missingId = R.id.tv_step_count
                    val tvStepCount: TextView? = ViewBindings.findChildViewById(view, R.id.tv_step_count)
                    if (tvStepCount != null) {
                        // Throws ClassCastException unless the layout root is a ConstraintLayout.
                        val root = view as ConstraintLayout
                        binding = OnboardingBinding(root, rvPlatforms, tvStepCount, 1)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reports the resource name of the first required child not found, in the order the checks
        // run.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as AdOnboardingActivity).setToolbarGone()
        // Runs on every resume, so returning from the goal step sets the shared progress back to
        // 1.
        viewModel.setProgress(1)
    }

    override fun setupViews() {
        adapter = PlatformAdapter {
            // Stores the value the adapter passes to its callback, unlike the goal step, which
            // reads a selected position.
            viewModel.setPlatform(it)
            findNavController().navigate(R.id.action_adOnboardingSelectPlatformFragment_to_adOnboardingSelectGoalFragment)
        }

        // Both !! accesses throw if setupViews runs while no view binding exists.
        binding!!.recyclerView
            .also {
                it.setHasFixedSize(true)
            }
        binding!!.recyclerView.adapter = adapter
        // The label gets no initial text here; it stays as the layout set it until the observer
        // below delivers a step.
        adapter?.submitList(viewModel.targets)
    }

    override fun loadData() {
        // Stops with the view lifecycle. Every value updates the label, so it follows the latest
        // step.
        viewModel.progressState.observe(viewLifecycleOwner) { step ->
            binding?.also {
                it.stepCountView.text = getString(R.string.step_n, step.toString())
                refreshPending = false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        refreshPending = true
        // Dropped with the view; the next setupViews call creates a fresh adapter.
        adapter = null
        binding = null
    }
}
