/*
 * Runs the home dashboard screen: it starts coupon, announcement and user-data requests through a
 * Koin view model shared with the host activity, observes their results and the loading flag, and
 * redraws the matching views. All view access goes through binding, which exists only between
 * onCreateView and onDestroyView, so each method that dereferences it must run inside that window.
 * setupViews uses the trial-ad steps to choose between the step checklist and the image slider.
 * updateSteps redraws the step list, its progress bar and the check icons whenever the steps
 * change. The Flyerz Studio label, animation and arrow follow the current user's flag and are
 * refreshed on resume and on every profile result.
 */
package app.dashboard

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.base.MultiTypeAdapter
import co.melnoDex.app.data.local.entities.Slider
import co.melnoDex.app.data.local.entities.TrialAdStep
import databinding.FragmentHomeBinding
import `in`.converted.flyerz.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import home.slider.SliderPagerAdapter
import app.adapters.MultiTypeListAdapter
import co.melnoDex.app.ui.main.home.trialAd.TrialAdStepsActivity
import co.melnoDex.app.ui.main.notifications.NotificationsActivity
import ui.observe

class HomeFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; each binding!! below throws if it is
     * reached outside that window.
     */
    var binding: FragmentHomeBinding? = null
    /**
     * sharedViewModel scopes the instance to the host activity, so other fragments of that
     * activity see the same state.
     */
    val viewModel: TrialAdViewModel by sharedViewModel()
    /**
     * Set by the host; support clicks and step adapter callbacks invoke it, and they do nothing
     * while it is null.
     */
    var onShowMoreClick: (() -> Unit)? = null
    var onRetryClick: (() -> Unit)? = null

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setupListeners() {
        val dashboardSectionBinding = binding!!
        val notificationsIcon = dashboardSectionBinding.ivNotifications
        notificationsIcon.setOnClickListener { NotificationsActivity.start(activity) }
        dashboardSectionBinding.tvSupport.setOnClickListener {
            onShowMoreClick?.invoke()
        }
        dashboardSectionBinding.tvStartNow.setOnClickListener {
            requestNotificationPermission(this)
        }
        dashboardSectionBinding.lTrialAd.tvShowMore.setOnClickListener { TrialAdStepsActivity.AdStepsStarter.start(activity) }
        dashboardSectionBinding.layoutFlyerzStudio.setOnClickListener(FragmentClickListener(this, 0))
    }

    override fun loadData() {
        observe(viewModel.announcements, StateResultObserver(this, 0))
        // Each new step list rebuilds the step adapter and the progress bar through updateSteps.
        observe(viewModel.trialAdSteps) { steps ->
            updateSteps(steps)
        }
        // The emitted profile is ignored; any emission just re-reads the current user for the
        // studio views.
        observe(viewModel.profile) {
            updateFlyerzStudioVisibility()
        }
        // The announcement fills its banner; a coupon opens the redeem coupon dialog.
        observe(viewModel.coupon, StateResultObserver(this, 4))
        observe(viewModel.isLoading) { isLoading ->
            setLoading(isLoading)
        }
    }

    // Launcher for the notification permission request
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    /**
     * Function to request the POST_NOTIFICATIONS permission.
     */
    fun requestNotificationPermission(fragment: HomeFragment = this) {
        // Below Android 13 notifications need no runtime grant, so nothing is requested; from 13
        // on, the system dialog opens only when the permission is neither granted nor in the
        // rationale state, and the empty launcher callback ignores the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = Manifest.permission.POST_NOTIFICATIONS
            when {
                // Case 1: Permission is already granted.
                ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    permission
                ) == PackageManager.PERMISSION_GRANTED -> {

                }

                // Case 2: The user has denied it before.
                fragment.shouldShowRequestPermissionRationale(permission) -> {

                }

                // Case 3: Permission has not been asked for yet, so request it.
                else -> {
                    fragment.permissionLauncher.launch(permission)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout through its view binding
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference releases the view tree while the fragment instance itself may
        // live on, for example in the back stack.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        with(viewModel) {
            // Refetches user data on every resume into profile, whose observer then refreshes the
            // studio views again.
            request({ repository.apiCalls.getUserData() }, profile)
        }
        updateFlyerzStudioVisibility()
    }

    override fun setupViews() {
        with(viewModel) {
            request({ repository.apiCalls.getCoupon() }, coupon)
        }
        with(viewModel) {
            request({ repository.apiCalls.getAnnouncements() }, announcements)
        }
        val mainState = binding!!

        // The third slide's description depends on the user's country id: "1" or "2" picks
        // description3_1, and any other id or a missing user picks description3_2.
        val sliderAdapter = SliderPagerAdapter(
            fragment = this,
            slides = arrayListOf(
                Slider(
                    title = R.string.home_slider_title1,
                    description = R.string.home_slider_description1,
                    faqId = 1,
                    background = R.drawable.bg_home_slider1,
                    img = R.drawable.img_slider1,
                ),
                Slider(
                    title = R.string.home_slider_title2,
                    description = R.string.home_slider_description2,
                    faqId = 2,
                    background = R.drawable.bg_home_slider2,
                    img = R.drawable.img_slider2,
                ),
                Slider(
                    title = R.string.home_slider_title3,
                    description = when (viewModel.repository.getCurrentUser()?.user?.country?.id) {
                        "1", "2" -> R.string.home_slider_description3_1
                        else -> R.string.home_slider_description3_2
                    },
                    faqId = 3,
                    background = R.drawable.bg_home_slider3,
                    img = R.drawable.img_slider3,
                )
            )
        )
        mainState.vpSlider.adapter = sliderAdapter
        val indicator = mainState.diSlider
        indicator.setViewPager2(mainState.vpSlider)
        updateFlyerzStudioVisibility()

        // Trial ad steps
        val steps = viewModel.steps

        // Calculate how many steps are done
        val numberOfStepsDone = steps.count { it.isDone }

        // Check if all steps are done (i.e., all trial steps are completed)
        val isAllDone = numberOfStepsDone == steps.size

        // Set visibility based on the completion state
        mainState.lTrialAd.clStepsContainer.visibility = if (isAllDone) View.GONE else View.VISIBLE
        // Exactly one of the two groups is shown: with 2 of 3 steps done the checklist stays and
        // the start text, slider and indicator are hidden; an empty step list counts as all done,
        // since 0 equals size 0.
        mainState.tvStartWithFlyerz.visibility = if (isAllDone) View.VISIBLE else View.GONE
        mainState.rlStartWithFlyerz.visibility = if (isAllDone) View.VISIBLE else View.GONE
        mainState.vpSlider.visibility = if (isAllDone) View.VISIBLE else View.GONE
        mainState.diSlider.visibility = if (isAllDone) View.VISIBLE else View.GONE

        updateSteps(steps)

        mainState.layoutFlyerzStudio.setOnClickListener {
            updateFlyerzStudioVisibility()
        }
    }

    /**
     * A null user makes both comparisons false and hides all three views; true shows the animation
     * and arrow, false shows only the soon label.
     */
    fun updateFlyerzStudioVisibility() {
        val mainState = binding!!
        mainState.tvSoonFlyerzStudio.visibility =
            if (viewModel.baseRepository.getCurrentUser()?.isFlyerzStudioImageVideoEnabled == false) View.VISIBLE else View.GONE
        mainState.lottiAnimation.visibility =
            if (viewModel.baseRepository.getCurrentUser()?.isFlyerzStudioImageVideoEnabled == true) View.VISIBLE else View.GONE
        mainState.ivArrow.visibility =
            if (viewModel.baseRepository.getCurrentUser()?.isFlyerzStudioImageVideoEnabled == true) View.VISIBLE else View.GONE
    }

    fun updateSteps(steps: ArrayList<TrialAdStep>) {
        val mainState = binding!!
        // Set up the steps adapter
        mainState.lTrialAd.rvSteps.adapter = MultiTypeListAdapter(steps, { onShowMoreClick?.invoke() }, 6)

        // The done count comes from viewModel.steps rather than the steps argument, so the bar and
        // icons follow the view model's list.
        val allSteps = viewModel.steps
        val numberOfStepsDone = allSteps.count { it.isDone }
        // One flag per step bar segment: filled while below the done count
        val list = MutableList(3) { it < numberOfStepsDone }
        // Only the icon for the exact done count shows: with 2 done, list is [true, true, false]
        // and only ivCheck2 is visible; 0 or more than 3 done shows none.
        mainState.lTrialAd.ivCheck1.visibility =
            if (numberOfStepsDone == 1) View.VISIBLE else View.GONE
        mainState.lTrialAd.ivCheck2.visibility =
            if (numberOfStepsDone == 2) View.VISIBLE else View.GONE
        mainState.lTrialAd.ivCheck3.visibility =
            if (numberOfStepsDone == 3) View.VISIBLE else View.GONE
        mainState.lTrialAd.rvStepsBar.adapter = MultiTypeAdapter(list, 7)
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) showProgress() else dismissProgress()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

}
