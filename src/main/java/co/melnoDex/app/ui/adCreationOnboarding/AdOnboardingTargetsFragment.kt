/*
 * Shows the targeting step of the ad onboarding flow, which reports itself as step 4 of the
 * progress. onCreateView inflates ad_onboarding_targets_fragment, resolves fourteen child views
 * one by one and stores them in an AdBudgetBinding. setupViews then fills a label with the user's
 * country name and attaches a ClickDispatcher to a button. State is shared through the
 * activity-scoped AdTargetsViewModel: onResume writes this step's index with setProgress, and
 * loadData observes progressState so the step label follows it. The binding exists only while the
 * fragment's view does.
 */
package co.melnoDex.app.ui.adCreationOnboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.clicks.ClickDispatcher
import app.dispatch2.DispatchLambda
import co.melnoDex.app.ui.adCreationOnboarding.budget.AdOnboardingBudgetFragment
import com.google.android.material.button.MaterialButton
import app.ui.binding.AdBudgetBinding
import `in`.converted.flyerz.R
import ad.onboarding.AdTargetsViewModel

class AdOnboardingTargetsFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the start and budget fragments get this same instance and see the
     * values this step writes.
     */
    private val viewModel: AdTargetsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[AdTargetsViewModel::class.java]
    }
    /**
     * Set in onCreateView and cleared in onDestroyView; setupViews uses !! on it, so calling
     * setupViews outside that span throws.
     */
    var binding: AdBudgetBinding? = null

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun setupViews() {
        val currentBinding = binding!!
        // The repository result may be null, and so may its user or country. Any null in the chain
        // leaves the label text null, which a TextView shows as empty.
        val response = viewModel.repository.getUserResponse()
        (currentBinding.labelTwo as TextView).text = response?.user?.country?.name

        (binding!!.actionView as MaterialButton).setOnClickListener(ClickDispatcher(this, 7))
    }

    override fun loadData() {
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and never fires against a cleared binding. It must be registered after onCreateView,
        // because viewLifecycleOwner is not available before the view exists.
        viewModel.progressState.observe(viewLifecycleOwner){ DispatchLambda(this, 28).updateStepLabel(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.ad_onboarding_targets_fragment, container, false)
        // Tracks the view that is looked up, to name it if it is missing
        var i = R.id.btn_next
        val btnNext = ViewBindings.findChildViewById(root, R.id.btn_next) as MaterialButton?
        if (btnNext != null) {
            i = R.id.imageView15
            val imageView15 = ViewBindings.findChildViewById(root, R.id.imageView15) as ImageView?
            if (imageView15 != null) {
                i = R.id.iv_age
                val ivAge = ViewBindings.findChildViewById(root, R.id.iv_age) as ImageView?
                if (ivAge != null) {
                    i = R.id.iv_gender
                    val ivGender = ViewBindings.findChildViewById(root, R.id.iv_gender) as ImageView?
                    if (ivGender != null) {
                        i = R.id.iv_interests
                        val ivInterests = ViewBindings.findChildViewById(root, R.id.iv_interests) as ImageView?
                        if (ivInterests != null) {
                            i = R.id.iv_location
                            val ivLocation = ViewBindings.findChildViewById(root, R.id.iv_location) as ImageView?
                            if (ivLocation != null) {
                                i = R.id.layout_age
                                val layoutAge = ViewBindings.findChildViewById(root, R.id.layout_age) as ConstraintLayout?
                                if (layoutAge != null) {
                                    i = R.id.layout_gender
                                    val layoutGender = ViewBindings.findChildViewById(root, R.id.layout_gender) as ConstraintLayout?
                                    if (layoutGender != null) {
                                        i = R.id.layout_interests
                                        val layoutInterests = ViewBindings.findChildViewById(root, R.id.layout_interests) as ConstraintLayout?
                                        if (layoutInterests != null) {
                                            i = R.id.layout_location
                                            val layoutLocation = ViewBindings.findChildViewById(root, R.id.layout_location) as ConstraintLayout?
                                            if (layoutLocation != null) {
                                                i = R.id.main_title
                                                val mainTitle = ViewBindings.findChildViewById(root, R.id.main_title) as TextView?
                                                if (mainTitle != null) {
                                                    i = R.id.tv_location
                                                    val tvLocation = ViewBindings.findChildViewById(root, R.id.tv_location) as TextView?
                                                    if (tvLocation != null) {
                                                        i = R.id.tv_step_count
                                                        val tvStepCount = ViewBindings.findChildViewById(root, R.id.tv_step_count) as TextView?
                                                        if (tvStepCount != null) {
                                                            i = R.id.tv_subtitle
                                                            val tvSubtitle = ViewBindings.findChildViewById(root, R.id.tv_subtitle) as TextView?
                                                            if (tvSubtitle != null) {
                                                                // Built only when all fourteen lookups succeeded.
                                                                // The root is cast to ConstraintLayout, so the
                                                                // layout's top-level element must be one.
                                                                binding = AdBudgetBinding(
                                                                    root as ConstraintLayout,
                                                                    btnNext, imageView15, ivAge, ivGender, ivInterests, ivLocation,
                                                                    layoutAge, layoutGender, layoutInterests, layoutLocation,
                                                                    mainTitle, tvLocation, tvStepCount, tvSubtitle
                                                                )
                                                                return binding!!.root
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(i)
        // For example, if every view up to layout_gender is found but layout_interests is missing,
        // i is R.id.layout_interests and the message names that entry.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupListeners() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as AdOnboardingActivity).showToolbar()
        // Runs on every resume, not only on the first display. Coming back to this step from a
        // later one therefore sets the shared progress back to 4.
        viewModel.setProgress(STEP_INDEX)
    }

    companion object {

        /**
         * The progress position this step writes; the budget step writes 5.
         */
        private const val STEP_INDEX = 4

    }
}
