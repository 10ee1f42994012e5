package app.dashboard

import app.ui.base.BaseViewModel
import co.melnoDex.app.data.local.entities.TrialAdStep
import co.melnoDex.app.data.remote.UserResponse
import retrofit2.Response
import state.ResultState
import state.StateHolder
import `in`.converted.flyerz.R
import java.util.ArrayList

class TrialAdViewModel(
    val repository: HomeRepository,
) : BaseViewModel(repository) {

    /**
     * Each stream carries an Event wrapper, so one emission can be consumed once.
     */
    val loadingEvents = StateHolder<Event<Boolean?>>()
    val errorEvents = StateHolder<Event<String?>>()

    val navigationEvents = StateHolder<Event<String?>>()
    val successEvents = StateHolder<Event<String?>>()
    val dismissEvents = StateHolder<Event<String?>>()

    val announcements = StateHolder()
    val coupon = StateHolder()
    val profile = StateHolder()
    val trialAdSteps = StateHolder<ArrayList<TrialAdStep>>()
    val isLoading = StateHolder<Boolean>()
    val couponViewed = StateHolder()
    /** The FAQ a home slide links to (HomeFragment's StateResultObserver action 1 shows it). */
    val faqState = StateHolder()

    /** The stored user, as the home screen's click handlers read it. */
    val userState = StateHolder<UserResponse>().apply { value = repository.getCurrentUser() }

    /** The repository base, read for the stored user. */
    val baseRepository get() = repository

    /** The onboarding steps for the user as now stored. */
    val steps: ArrayList<TrialAdStep> get() = buildTrialAdSteps()

    fun <T> request(dataSource: suspend () -> Response<T>, stateHolder: StateHolder<in ResultState>) =
        launchRequest(dataSource, stateHolder)

    /** Tells the server the in-app coupon was seen, once its dialog has closed. */
    fun onCouponDialogResult() = launchRequest({ ViewCouponFunction(this)() }, couponViewed)

    /**
     * Builds the three onboarding steps numbered 1 to 3 in display order. Each flag is compared
     * with true, so a missing user or activation flow marks every step as not done.
     */
    fun buildTrialAdSteps(): ArrayList<TrialAdStep> {
        val user = repository.getCurrentUser()
        val userActivationFlow = user?.userActivationFlow
        return arrayListOf(
            TrialAdStep(
                1,
                userActivationFlow?.tryDemoAd == true,
                R.string.h_do_create_trail_ad,
                R.string.h_create_trail_ad_on_channel,
                R.drawable.ic_trial_create
            ),
            TrialAdStep(
                2,
                userActivationFlow?.recharge == true,
                R.string.h_recharge_wallet,
                R.string.h_recharge_wallet_with_min_limit,
                R.drawable.ic_trial_charge_wallet
            ),
            TrialAdStep(
                3,
                userActivationFlow?.createAds == true,
                R.string.h_create_ad,
                R.string.h_create_your_first_ad,
                R.drawable.ic_trial_create_ad
            )
        )
    }
}
