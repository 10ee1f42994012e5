/*
 * Drives the goals screen from the result stream and from item selection. Action 0 receives a goal
 * picked in the list and stores it on the activity. Other actions render a ResultState: loading
 * shows progress, success lists the goals and logs an analytics event, and error shows the error
 * with a retry that reloads goals for the current entity. Each new result first hides the error
 * view.
 */
package app.goals

import app.adapters.MultiTypeListAdapter
import analytics.trackEvent
import android.view.View
import co.melnoDex.app.application.MelnoDexApplication
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.Goal
import co.melnoDex.app.ui.createAd.facebook.ai.show.goals.GoalsActivity
import com.appsflyer.AppsFlyerLib
import app.dialog.CreateAdState
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import state.ErrorState
import app.ui.binding.AdReferenceBinding
import androidx.recyclerview.widget.RecyclerView
import state.LoadingState
import state.ResultState
import state.SuccessState
import ui.EventTracker

class GoalsResultHandler(private val activity: GoalsActivity, private val action: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> activity.goal = p1 as Goal
            else -> handleGoalsResult(p1 as ResultState?)
        }
    }

    private fun handleGoalsResult(result: ResultState?) {
        with(activity) {
            (binding.errorHolder as AdReferenceBinding).clError.visibility = View.GONE

            when (result) {
                is LoadingState -> {
                    showProgress()
                }
                is SuccessState -> {
                    dismissProgress()

                    val baseResponse = result.data as BaseResponse<*>?
                    val response = baseResponse?.data as List<Goal>?
                    (binding.contentView as RecyclerView).run {
                        val available = ArrayList<Goal>()
                        // The analytics event and tracker log fire only when at least one goal
                        // came back, even if the loop below then filters every goal out.
                        if (!response.isNullOrEmpty()) {
                            val number = viewModel.appState.getCurrentUser()?.user?.mobileNumber?.number ?: ""
                            // A null UID is sent as the text "null", because toString is called on
                            // the nullable value.
                            val appsFlyerId: String? = AppsFlyerLib.getInstance().getAppsFlyerUID(activity)
                            val bundle = mapOf(
                                "Phone" to number,
                                "AppsFlyer_id" to appsFlyerId.toString()
                            )
                            MelnoDexApplication.analytics?.trackEvent("mobile_app_ad_objective", bundle)

                            val eventTracker = EventTracker(activity, null)
                            // Skip the tracker when it is flagged as crashing, and report its failures instead of throwing
                            if (!CrashShieldHandler.isObjectCrashing(eventTracker)) {
                                try {
                                    eventTracker.logEvent(null, "mobile_app_ad_objective")
                                } catch (e: Throwable) {
                                    CrashShieldHandler.handleThrowable(e, eventTracker)
                                }
                            }
                        }
                        response?.forEach { goal ->

                            if (((goal.type == "LEAD_GENERATION" && !goal.isWaitingList) || (goal.type != "LEAD_GENERATION" && goal.type != "OUTCOME_SALES"))) {
                                available.add(goal)
                            }
                        }
                        // Each success replaces the adapter. The handler built with action 0 sets
                        // activity.goal when it is invoked with a goal.
                        adapter = MultiTypeListAdapter(available, GoalsResultHandler(activity, 0), 2)
                    }
                }
                is ErrorState -> {
                    handleError(result, true) {
                        viewModel.loadGoals((adState.value as CreateAdState).entity)
                    }
                }
                else -> {}
            }
        }
    }
}
