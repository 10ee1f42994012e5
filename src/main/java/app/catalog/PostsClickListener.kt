/*
 * Handles the posts screen's clicks, with the action code given at construction choosing what
 * happens: retry loading, start ad creation, close the screen, or open the date filter. Starting
 * ad creation logs an analytics event with the user's phone and AppsFlyer id when user data has
 * loaded, then shows the suggestions dialog whether or not that data is present. The filter sheet
 * is seeded with the view model's current dates and hands its result to the selection handler's
 * post-filter branch.
 */
package app.catalog

import android.view.View
import co.melnoDex.app.application.MelnoDexApplication
import co.melnoDex.app.ui.createAd.facebook.posts.PostsActivity
import com.appsflyer.AppsFlyerLib
import app.analytics.AnalyticsLogger
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.aisuggestions.AiSuggestionsDialogFragment
import ui.EventTracker
import app.filter.PostsFilterBottomSheet

class PostsClickListener(
    private val activity: PostsActivity,
    private val action: Int
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (action) {

            // Retry runs only online; offline, canLoad raises the internet state instead.
            0 -> {
                if (activity.postsViewModel().canLoad()) activity.postsAdapter().retry()
            }

            // CREATE_AD_CLICK
            1 -> {
                val userResponse = activity.postsViewModel().userData.value

                if (userResponse != null) {
                    val userData = activity.postsViewModel().userData.value
                    // A missing number becomes the text "null", since toString is called on a
                    // nullable value.
                    val phoneNumber = userData?.user?.mobileNumber?.number.toString()
                    val appsFlyerId: String? = AppsFlyerLib.getInstance().getAppsFlyerUID(activity)
                    val params = mapOf(
                        "phone" to phoneNumber,
                        "AppsFlyer_id" to appsFlyerId.toString()
                    )

                    // Skipped when no analytics instance is set.
                    MelnoDexApplication.analytics?.let {
                        AnalyticsLogger.logEvent(it, "Create_Ad_Post", params)
                    }

                    val tracker = EventTracker(activity, null)
                    // A throwing tracker is passed to CrashShieldHandler, so the dialog below still opens.
                    if (!CrashShieldHandler.isObjectCrashing(tracker)) {
                        try {
                            tracker.logEvent(null, "Create_Ad_Post")
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, tracker)
                        }
                    }
                }

                AiSuggestionsDialogFragment()
                    .show(activity.supportFragmentManager, "AiOrManualAdTargetsBottomSheet")
            }

            // CANCEL_AD_CLICK
            2 -> activity.finish()

            // FILTER_BTN_CLICK
            else -> {
                val currentFilter = activity.postsViewModel().filter

                PostsFilterBottomSheet().apply {
                    startDate = currentFilter?.first
                    endDate = currentFilter?.second
                    // Action 3 falls into the handler's else branch, which stores the picked dates
                    // and clears the selected post.
                    onApplied = { PostsSelectionHandler(this@PostsClickListener.activity, 3)(it) }
                }.show(activity.supportFragmentManager, "PostsFilterBottomSheet")
            }
        }
    }
}
