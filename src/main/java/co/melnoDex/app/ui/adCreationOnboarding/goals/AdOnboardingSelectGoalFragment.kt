/*
 * Shows the goal step of the ad onboarding flow. It checks the layout's required views, wraps them
 * in an OnboardingBinding and lists viewModel.objectives in a GoalsAdapter. The AdTargetsViewModel
 * comes from the activity's ViewModelProvider, so it is the same instance the platform step uses.
 * Picking a goal stores the adapter's selected position there and moves on to the post step.
 * onResume marks step 2, and an observer on progressState keeps the step label current until
 * onDestroyView drops the binding.
 */
package co.melnoDex.app.ui.adCreationOnboarding.goals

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
import app.onboarding.goals.GoalsAdapter
import `in`.converted.flyerz.R
import ad.onboarding.AdTargetsViewModel
import kotlin.LazyThreadSafetyMode

class AdOnboardingSelectGoalFragment : BaseFragment() {
    var binding: OnboardingBinding? = null
    private var adapter: GoalsAdapter? = null
    /**
     * Lazy NONE mode adds no locking, and requireActivity throws if this is first read before the
     * fragment is attached.
     */
    private val viewModel: AdTargetsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[AdTargetsViewModel::class.java]
    }
    /**
     * True until progressState first updates the step label for this view; onDestroyView sets this back.
     */
    private var refreshPending: Boolean = true

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setupListeners() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, so the returned root is attached by the fragment
        // machinery, not here.
        val view: View = inflater.inflate(R.layout.ad_onboarding_select_goal_fragment, container, false)
        // Every required child is checked in turn; the id of the first missing one is reported.
        var missingId = R.id.imageView15
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageView15) != null) {
            missingId = R.id.main_title
            if (ViewBindings.findChildViewById<TextView>(view, R.id.main_title) != null) {
                missingId = R.id.rv_goals
                val rvGoals: RecyclerView? = ViewBindings.findChildViewById(view, R.id.rv_goals)
                if (rvGoals != null) {
                    missingId = R.id.tv_step_count
                    val tvStepCount: TextView? = ViewBindings.findChildViewById(view, R.id.tv_step_count)
                    if (tvStepCount != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        val root = view as ConstraintLayout
                        binding = OnboardingBinding(root, rvGoals, tvStepCount, 0)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Fails at once, naming the first absent child; if only tv_step_count is missing, that is
        // the name reported.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as AdOnboardingActivity).setToolbarGone()
        // Sent on every resume, so coming back from the next step sets the shared progress back to
        // 2.
        viewModel.setProgress(2)
    }

    override fun setupViews() {
        adapter = GoalsAdapter {
            // Reads the adapter's selected position instead of a callback argument; the lambda
            // runs only on a later click, after adapter has been assigned.
            viewModel.setGoal(adapter!!.selectedPosition)
            findNavController().navigate(R.id.action_adOnboardingSelectGoalFragment_to_adOnboardingSelectPostFragment)
        }
        // Throws if run while no view exists, before onCreateView or after onDestroyView.
        val binding = binding!!
        binding.recyclerView.also {
            // Lets RecyclerView skip re-measuring itself when item contents change.
            it.setHasFixedSize(true)
            it.adapter = adapter
        }
        adapter?.submitList(viewModel.objectives)

        // Shows the step the shared model holds right now; the observer in loadData may overwrite
        // it.
        binding.stepCountView.text = getString(R.string.step_n, viewModel.progressState.value.toString())
    }

    override fun loadData() {
        // Bound to the view's lifecycle, so it stops at onDestroyView. Every value is shown, so
        // the label follows the latest step.
        viewModel.progressState.observe(viewLifecycleOwner) { step ->
            val binding = binding ?: return@observe
            binding.stepCountView.text = getString(R.string.step_n, step.toString())
            refreshPending = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the old view tree is not held once the view is destroyed; the
        // adapter field is left as it is.
        refreshPending = true
        binding = null
    }

}
