package co.melnoDex.app.ui.adCreationOnboarding

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ad.onboarding.AdOnboardingClickListener
import ad.onboarding.AdTargetsViewModel
import app.dispatch2.DispatchLambda
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.binding.AdOnboardingBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.observe

/**
 * Walks a new user through a sample ad: platform, goal, post, targets and budget, then shows it
 * created. The steps are the fragments of the navigation graph in the host.
 */
class AdOnboardingActivity : BaseActivity() {

    /**
     * Made here first, so the steps' ViewModelProvider(activity) lookups get this instance.
     */
    val viewModel: AdTargetsViewModel by viewModel()
    lateinit var binding: AdOnboardingBinding

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setupViews() {
        binding = AdOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun setupObservers() {
        binding.ivBack.setOnClickListener(AdOnboardingClickListener(this, 0))
        binding.tvClose.setOnClickListener(AdOnboardingClickListener(this, 2))
    }

    override fun loadData() {
        observe(viewModel.progressState) { DispatchLambda(this, 26).invoke(it) }
    }

    /** The start step has no toolbar. */
    fun hideToolbar() {
        setToolbarGone()
    }

    /** Shows the toolbar with the step indicators. */
    fun showToolbar() {
        binding.toolbar.isVisible = true
    }

    fun setToolbarGone() {
        binding.toolbar.isVisible = false
    }

    companion object {
        fun start(activity: Activity?, fromHome: Boolean) {
            activity?.startActivity(
                Intent(activity, AdOnboardingActivity::class.java).putExtra("EXTRA_FROM_HOME", fromHome)
            )
        }

        fun setStepColors(activity: AdOnboardingActivity, first: Int, second: Int, third: Int, fourth: Int) {
            val steps = listOf(activity.binding.step1, activity.binding.step2, activity.binding.step3, activity.binding.step4)
            listOf(first, second, third, fourth).forEachIndexed { i, color ->
                steps[i].backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, color))
            }
        }
    }
}
