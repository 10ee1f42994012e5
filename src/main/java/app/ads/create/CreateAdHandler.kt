/*
 * Routes callbacks from the AI suggestions screen by an integer mode. Mode 0 takes a Boolean
 * save-as-draft choice. Modes 1 and 2 store a chosen list in the shared create-ad state. Mode 3
 * treats the argument as a ResultState and checks the user's wallet and budget rules before
 * calling the view model's createAds. Mode 4 handles the result of ad creation by deleting the
 * draft, logging analytics and opening the created-ad screen. Any other mode shows the reach
 * estimate. Every path reads the activity's createAdStateHolder and viewModel.
 */
package app.ads.create

import analytics.CustomAnalyticsEventLogger
import android.app.Activity
import android.view.View
import androidx.lifecycle.viewModelScope
import app.dialog.DataChangedWarningSheet
import app.sheet.NoBudgetSheetFragment
import app.ui.dialog.SuccessDialog
import co.melnoDex.app.application.MelnoDexApplication
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.CreateAdResponse
import co.melnoDex.app.data.remote.ReachEstimateResponse
import co.melnoDex.app.data.remote.UserResponse
import co.melnoDex.app.ui.createAd.facebook.adCreated.AdCreatedActivity
import co.melnoDex.app.ui.createAd.facebook.ai.show.ShowAiSuggestionsActivity
import co.melnoDex.app.ui.main.MainActivity
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.StateHolder
import state.SuccessState
import `in`.converted.flyerz.R
import java.util.Locale
import kotlinx.coroutines.launch
import app.analytics.EventTracker
import ui.campaignMinBudget
import ui.formatBudget

/**
 * Callbacks of the AI suggestions screen; [mode] selects which one this instance serves.
 */
class CreateAdHandler(
    val activity: ShowAiSuggestionsActivity,
    val mode: Int
) : (Any?) -> Unit {

    /**
     * Branches first on mode, then on the kind of state. The cast applied to state.data depends on
     * the mode. In modes 3 and 4, errors go to handleError with a retry lambda, while the reach
     * branch ignores loading and error states.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleState(state: ResultState) {
        when (mode) {
            3 -> when (state) {
                is LoadingState -> activity.showProgress()
                is SuccessState -> {
                    // An unchecked cast: null data leaves response null, which makes the wallet
                    // balance count as zero below.
                    val apiResponse = state.data as BaseResponse<UserResponse>?
                    val response = apiResponse?.data
                    activity.dismissProgress()
                    // A missing user or wallet counts as 0.0, so any positive required amount
                    // leads to the no-budget sheet.
                    val walletBalance = response?.user?.wallet ?: 0.0
                    // With a coupon, the discounted budget must be covered. For example, a budget
                    // of 1000 with budgetAfterDiscount 800 passes when the wallet holds 900.
                    val requiredBudget = if (activity.createAdStateHolder.value?.coupon == null) {
                        activity.createAdStateHolder.value?.budget?.toDouble() ?: 0.0
                    } else {
                        activity.createAdStateHolder.value?.coupon?.budgetAfterDiscount?.toDouble() ?: 0.0
                    }

                    // A balance exactly equal to the required amount passes.
                    if (walletBalance >= requiredBudget) {
                        val isCampaignBudget =
                            activity.createAdStateHolder.value?.budgetType == 2
                        val isAdSetBudget =
                            activity.createAdStateHolder.value?.budgetType == 1
                        // The limit checks use the undiscounted budget, even when a coupon lowered
                        // the amount the wallet must cover.
                        val dailyBudget = (activity.createAdStateHolder.value?.budget)
                            ?: 0
                        val daysCount = activity.createAdStateHolder.value?.duration ?: 0
                        val currency = activity.viewModel.userDetail.value?.user?.currency

                        val budgetLimits = activity.budgetLimits
                        val minBudget = if (isCampaignBudget) {
                            // Campaign budget: the minimum depends on the duration
                            campaignMinBudget(daysCount, budgetLimits)
                        } else {
                            // Ad set budget: fixed minimum
                            budgetLimits.minDailyBudget()
                        }
                        val isDailyAdsSupported =
                            activity.viewModel.userDetail.value?.isFacebookDailyAdsEnabled ?: false
                        val errorMessage = when {
                            // The branches are tried in order, so a budget outside the range is
                            // reported before the daily-ads flag is checked. For example, an ad
                            // set budget of 600000 gets the maximum message with 500000, while an
                            // ad set budget of 0 gets the range message with minDailyBudget.
                            dailyBudget == 0 || dailyBudget < minBudget || dailyBudget > 500000 -> {
                                // For ad set budgets, only a value above the ceiling gets the
                                // maximum-budget message.
                                if (isCampaignBudget) {
                                    activity.getString(
                                        R.string.ca_budget_range,
                                        campaignMinBudget(daysCount, budgetLimits).formatBudget(currency)
                                    )
                                } else if (dailyBudget <= 500000) {
                                    activity.getString(
                                        R.string.ca_budget_range,
                                        minBudget.formatBudget(currency)
                                    )
                                } else {
                                    activity.getString(R.string.maximum_daily_budget_is, 500000.toString())
                                }
                            }

                            // This is reached only when the budget lies within the limits. It
                            // blocks ad set budgets when the user's daily-ads flag is off or
                            // missing.
                            isAdSetBudget && !isDailyAdsSupported -> activity.getString(R.string.daily_budget_disabled)
                            else -> null
                        }

                        // A null message means every budget check passed, so location and page
                        // checks follow.
                        if (errorMessage == null) {
                            val hasMapLocations =
                                activity.createAdStateHolder.value?.points?.isNotEmpty() == true
                            val userMapSetting =
                                activity.viewModel.userDetail.value?.isLocationTargetingEnabled ?: false
                            // Map points are allowed only when the user's location-targeting flag
                            // is true; a missing flag counts as false.
                            if (hasMapLocations && !userMapSetting) {
                                activity.showError(activity.getString(R.string.map_locations_disabled))
                                return
                            }

                            val fbPageId = response?.facebookPage?.pageId
                            val adSelectedPageId =
                                activity.createAdStateHolder.value?.channel?.connectedAccount?.page?.id
                            // Two null page ids compare equal, so creation then proceeds without a
                            // warning.
                            if (fbPageId == adSelectedPageId) {
                                activity.viewModel.createAds(activity.createAdStateHolder.value)
                            } else {
                                val warningMessage = activity.getString(
                                    R.string.warning_page_changed,
                                    activity.createAdStateHolder.value?.channel?.connectedAccount?.page?.name
                                )
                                // The sheet defers creation until the user confirms. The lambda
                                // reads the state holder's value at confirm time.
                                val sheet = DataChangedWarningSheet().apply {
                                    message = warningMessage
                                    onConfirm = {
                                        this@CreateAdHandler.activity.viewModel.createAds(this@CreateAdHandler.activity.createAdStateHolder.value)
                                    }
                                }
                                sheet.show(activity.supportFragmentManager, "NoBudgetSheet")
                            }
                        } else {
                            activity.showError(errorMessage)
                        }
                    } else {
                        // When the wallet is short, no ad is created; the sheet only offers a
                        // route to recharge.
                        val sheet = NoBudgetSheetFragment().apply {
                            onRechargeClick = {
                                this@CreateAdHandler.activity.openWalletRecharge()
                            }
                        }
                        sheet.show(activity.supportFragmentManager, "NoBudgetSheet")
                    }
                }

                is ErrorState -> activity.handleError(state, true) {
                    // The retry fetches the user detail again.
                    activity.viewModel.getUserDetail()
                }
            }

            4 -> when (state) {
                is LoadingState -> activity.showProgress()
                is SuccessState -> {
                    val apiResponse = state.data as BaseResponse<CreateAdResponse>?
                    val response = apiResponse?.data
                    activity.dismissProgress()
                    val viewModel = activity.viewModel
                    val createdAd = activity.createAdStateHolder.value
                    // The draft delete runs with a new StateHolder, so its outcome is not observed
                    // here. The value captured in createdAd is what gets deleted.
                    viewModel.launchRequest({ viewModel.deleteDraft(createdAd) }, StateHolder())

                    // A missing number is logged as an empty string.
                    val phone = activity.viewModel.userDetail.value?.user?.mobileNumber?.number ?: ""
                    val publishDate = response?.date
                    EventTracker.getInstance().logEvent(
                        "Lunch_Button_Clicked",
                        mapOf("Last_ad_publish_date" to (publishDate ?: ""))
                    )
                    // A null id becomes the text "null" through toString().
                    val appsFlyerId: String? = AppsFlyerLib.getInstance().getAppsFlyerUID(activity)
                    val properties = mapOf(
                        "phone" to phone,
                        "AppsFlyer_id" to appsFlyerId.toString()
                    )
                    // The safe call skips this event when analytics is null.
                    MelnoDexApplication.analytics?.track("Create_Ad_Successfully", properties)
                    ui.EventTracker(activity, null).logEvent(null, "Create_Ad_Successfully")

                    val channelName = activity.createAdStateHolder.value?.channel?.name
                    EventTracker.getInstance().logEvent(
                        "Ad_channel_clicked",
                        mapOf("Last_ad_channel" to (channelName ?: ""))
                    )
                    val goalName = activity.createAdStateHolder.value?.goal?.name
                    EventTracker.getInstance().logEvent(
                        "Ad_Objective_clicked",
                        mapOf("Last_ad_type" to (goalName ?: ""))
                    )
                    // A channel id that is missing or not numeric is passed as -1.
                    AdCreatedActivity.launch(
                        activity,
                        activity.createAdStateHolder.value?.channelId?.toIntOrNull() ?: -1
                    )
                }

                is ErrorState -> activity.handleError(state, true) {
                    // The retry submits the current state holder value again.
                    activity.viewModel.createAds(activity.createAdStateHolder.value)
                }
            }

            else -> if (state is SuccessState) {
                // Loading and error states leave the reach view unchanged.
                val apiResponse = state.data as BaseResponse<ReachEstimateResponse>?
                val response = apiResponse?.data
                activity.binding.rlReach.visibility = View.VISIBLE
                val reach = response?.average
                // The reach is shown in thousands, grouped in English style. For example, an
                // average of 2345000 shows "2,345", and a null average shows "0".
                activity.binding.tvReachValue.text =
                    String.format(Locale.ENGLISH, "%,d", reach?.div(1000) ?: 0L)
            }
        }
    }

    /**
     * Mode 1 writes demographics and any other mode writes behaviours. The write is skipped when
     * the holder has no value, but the matching bind call still runs.
     */
    fun updateSelection(list: ArrayList<*>) {
        when (mode) {
            1 -> {
                activity.createAdStateHolder.value?.selectedDemographics = list.typed()
                activity.bindDemographics()
            }

            else -> {
                activity.createAdStateHolder.value?.selectedBehaviours = list.typed()
                activity.bindBehaviors()
            }
        }
    }

    /**
     * Each cast throws if the value does not match the mode's expected type.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val draft = value as Boolean
                if (draft) {
                    val viewModel = activity.viewModel
                    val ad = activity.createAdStateHolder.value
                    // The save is launched and not awaited, so the success dialog appears before
                    // the draft is stored. Closing the dialog only sets RESULT_OK.
                    viewModel.viewModelScope.launch {
                        viewModel.saveDraft(ad)
                    }
                    // The analytics event is skipped when no user detail is loaded.
                    activity.viewModel.userDetail.value?.let {
                        CustomAnalyticsEventLogger.save_as_draft(
                            activity,
                            true,
                            it
                        )
                    }
                    SuccessDialog.newInstance(
                        activity.getString(R.string.your_ad_was_successfully_saved_in_draft)
                    ) { activity.setResult(Activity.RESULT_OK) }
                        .show(activity.supportFragmentManager, "SuccessMessageDialog")
                } else {
                    // Declining navigates to the main screen only when user detail is loaded;
                    // otherwise nothing happens.
                    activity.viewModel.userDetail.value?.let {
                        MainActivity.start(activity)
                        CustomAnalyticsEventLogger.save_as_draft(activity, false, it)
                    }
                }
            }

            // Modes 1 and 2 share updateSelection, which picks the target by mode.
            1 -> updateSelection(value as ArrayList<*>)
            2 -> updateSelection(value as ArrayList<*>)
            // Modes 3, 4 and all others share handleState, which picks the response type by mode.
            3 -> handleState(value as ResultState)
            4 -> handleState(value as ResultState)
            else -> handleState(value as ResultState)
        }
    }

    // The selection callbacks deliver untyped lists; the element type comes from the target property.
    @Suppress("UNCHECKED_CAST")
    private fun <T> ArrayList<*>.typed(): ArrayList<T> = this as ArrayList<T>
}
