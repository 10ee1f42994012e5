package dj

import android.content.Context
import co.melnoDex.app.application.MelnoDexApplication
import co.melnoDex.app.data.remote.UserResponse
import com.appsflyer.AppsFlyerLib

/**
 * Logs the days and budget just set on an ad (extra budget or repeat ad) for [user], with the
 * same phone and AppsFlyer id attributes as the app's other events.
 */
fun Context.update(days: String, budget: String, user: UserResponse) {
    val attr: Map<String, Any?> = mapOf(
        "phone" to user.user?.mobileNumber?.number.orEmpty(),
        "days" to days,
        "budget" to budget,
        "AppsFlyer_id" to AppsFlyerLib.getInstance().getAppsFlyerUID(this).toString(),
    )
    MelnoDexApplication.analytics?.logEvent("Update_Budget", attr)
}
