// Stand-in for the app-events logger (the ad platform's SDK, not rebuilt here): it keeps the events in memory.
package ui

import android.content.Context

class EventTracker(val context: Context?, val applicationId: String?) {
    fun logEvent(params: Map<String, Any?>?, eventName: String) {
        events.add(eventName)
    }

    fun logPromotionEvent(params: Map<String, Any?>?, eventName: String) {
        events.add(eventName)
    }

    companion object {
        val events = mutableListOf<String>()

        @JvmStatic
        fun track(context: Context, applicationId: String?) {
            events.add("activate_app")
        }
    }
}
