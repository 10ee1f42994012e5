/*
 * Builds its binding by hand from the select-post layout and wires the back button to the
 * activity's back dispatcher. Two further views go to SelectPostClickListener, with kinds 0 and 1.
 * Progress changes from the activity-scoped AdTargetsViewModel are turned into the step label. On
 * each resume it hides the toolbar and sets the progress to 3. showLoading and the listeners need
 * the binding, which exists only between onCreateView and onDestroyView.
 */
package co.melnoDex.app.ui.adCreationOnboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import ad.onboarding.AdTargetsViewModel
import ad.onboarding.SelectPostClickListener
import app.dispatch2.DispatchLambda
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.binding.DorlaNoDialogBinding
import `in`.converted.flyerz.R

/**
 * Onboarding step 3: one of two sample posts is picked for the ad, then the AI loading screen
 * follows.
 */
class AdOnboardingSelectPostFragment : BaseFragment() {

    /**
     * Fetched through the activity's ViewModelProvider, so it is the instance the activity and the
     * other steps use. The lazy has no locking and is first read from lifecycle callbacks on the
     * main thread.
     */
    val viewModel: AdTargetsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[AdTargetsViewModel::class.java]
    }
    var binding: DorlaNoDialogBinding? = null

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.ad_onboarding_select_post_fragment, container, false)
        // i holds the id being looked up, so for the first five views the thrown message names the
        // missing one. For example, it names layout_post_2 if only that view is absent.
        var i = R.id.btn_back
        val btnBack = ViewBindings.findChildViewById(root, R.id.btn_back) as AppCompatButton?
        if (btnBack != null) {
            i = R.id.layout_post_1
            val layoutPost1 = ViewBindings.findChildViewById(root, R.id.layout_post_1) as ConstraintLayout?
            if (layoutPost1 != null) {
                i = R.id.layout_post_2
                val layoutPost2 = ViewBindings.findChildViewById(root, R.id.layout_post_2) as ConstraintLayout?
                if (layoutPost2 != null) {
                    i = R.id.iv_post_1
                    val ivPost1 = ViewBindings.findChildViewById(root, R.id.iv_post_1) as ImageView?
                    if (ivPost1 != null) {
                        i = R.id.iv_post_2
                        val ivPost2 = ViewBindings.findChildViewById(root, R.id.iv_post_2) as AppCompatImageView?
                        if (ivPost2 != null) {
                            i = R.id.main_title
                            // The six text views are all looked up before one combined check, so a
                            // missing one does not stop the lookups of the rest.
                            val mainTitle = ViewBindings.findChildViewById(root, R.id.main_title) as TextView?
                            i = R.id.tv_subtitle
                            val tvSubtitle = ViewBindings.findChildViewById(root, R.id.tv_subtitle) as TextView?
                            i = R.id.tv_post_1
                            val tvPost1 = ViewBindings.findChildViewById(root, R.id.tv_post_1) as TextView?
                            i = R.id.tv_post_2
                            val tvPost2 = ViewBindings.findChildViewById(root, R.id.tv_post_2) as TextView?
                            i = R.id.tv_step_count
                            val tvStepCount = ViewBindings.findChildViewById(root, R.id.tv_step_count) as TextView?
                            i = R.id.tv_loading
                            val tvLoading = ViewBindings.findChildViewById(root, R.id.tv_loading) as TextView?
                            if (mainTitle != null && tvSubtitle != null && tvPost1 != null && tvPost2 != null &&
                                tvStepCount != null && tvLoading != null
                            ) {
                                // Reached only when all eleven child views were found, so the
                                // binding never holds a null view.
                                binding = DorlaNoDialogBinding(
                                    root as ConstraintLayout, btnBack, layoutPost1, layoutPost2, ivPost1, ivPost2,
                                    mainTitle, tvSubtitle, tvPost1, tvPost2, tvStepCount, tvLoading
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
    }

    override fun setupListeners() {
        val binding = binding!!
        // Goes through the dispatcher rather than finishing directly, so back callbacks registered
        // on the activity still run.
        binding.cancelButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // Both listeners get the same binding and this fragment, and differ only in the kind
        // number passed.
        binding.confirmButton.setOnClickListener(SelectPostClickListener(binding, this, 0))
        (binding.reasonInput as View).setOnClickListener(SelectPostClickListener(binding, this, 1))
    }

    override fun loadData() {
        // Each progress value is handed to updateStepLabel of DispatchLambda kind 27.
        viewModel.progressState.observe(viewLifecycleOwner) { DispatchLambda(this, 27).updateStepLabel(it) }
    }

    /** Shows the loading label while the next step is opened. */
    fun showLoading() {
        (binding!!.loadingState as TextView).isVisible = true
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as AdOnboardingActivity).setToolbarGone()
        // Set here rather than in loadData, so returning from a later step puts the progress back
        // to 3.
        viewModel.setProgress(3)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references together with the view; any binding!! in this class throws
        // after this point.
        binding = null
    }
}
