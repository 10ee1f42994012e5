package analytics

import android.content.Context
import app.analytics.EventTracker
import co.melnoDex.app.data.remote.UserResponse

/** Named analytics events the screens log with the user's details. */
object CustomAnalyticsEventLogger {

    /** Logged when the user answers the save-as-draft question: [saved] is true when the ad was saved. */
    fun save_as_draft(context: Context, saved: Boolean, user: UserResponse) {
        EventTracker.getInstance().logEvent(
            "Save_As_Draft",
            mapOf("saved" to saved, "phone" to user.user?.mobileNumber?.number)
        )
    }
}
