/*
 * Handles the budget screen's clicks, with kind choosing the action: 0 closes the screen, 1 flips
 * the unset-duration flag and redraws it, and any other value saves the form. Saving runs only
 * when validateBudget passes. It copies the budget fields onto the create-ad entity, logs an edit
 * event to two trackers, then returns RESULT_OK and closes.
 */
package app.budget

import analytics.trackEvent
import android.app.Activity
import android.view.View
import co.melnoDex.app.application.MelnoDexApplication
import co.melnoDex.app.ui.createAd.facebook.ai.show.budget.BudgetActivity
import com.appsflyer.AppsFlyerLib
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import ui.EventTracker

class BudgetClickListener(
    private val activity: BudgetActivity, private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                activity.finish()
            }

            1 -> {
                // The flag is flipped first, so updateDurationState receives the new value.
                activity.isDurationUnset = !activity.isDurationUnset
                activity.updateDurationState(activity.isDurationUnset)
            }

            else -> {
                if (activity.validateBudget()) {
                    // Each write is skipped when the entity is null; a failed validation leaves
                    // the screen open with nothing saved.
                    activity.getCreateAdState().entity?.budget = activity.budget
                    activity.getCreateAdState().entity?.duration = activity.duration
                    activity.getCreateAdState().entity?.budgetType = activity.budgetType

                    // A coupon is kept only for duration-based budgets; otherwise any earlier
                    // coupon is cleared.
                    activity.getCreateAdState().entity?.coupon =
                        if (activity.isDurationBased) activity.coupon else null

                    // Any missing link in the user chain yields an empty phone string rather than
                    // null.
                    val mobileNumber =
                        (activity.getViewModel() as BudgetViewModel).userPreferences.getUserResponse()?.user?.mobileNumber?.number ?: ""

                    with(MelnoDexApplication.analytics) {
                        val params = mapOf(
                            "phone" to mobileNumber,
                            "AppsFlyer_id" to AppsFlyerLib.getInstance().getAppsFlyerUID(activity)
                                .toString()
                        )
                        // When analytics is null, the safe call skips this event.
                        this?.trackEvent("Create_Ad_Edit_Budget", params)
                    }

                    val eventTracker = EventTracker(activity, null)
                    // A throwable from logging is passed to CrashShieldHandler, so the result and finish
                    // below still run.
                    if (!CrashShieldHandler.isObjectCrashing(eventTracker)) {
                        try {
                            eventTracker.logEvent(null, "Create_Ad_Edit_Budget")
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, eventTracker)
                        }
                    }
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
        }
    }
}
