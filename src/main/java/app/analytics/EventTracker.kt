package app.analytics

import co.melnoDex.app.application.MelnoDexApplication

/** App-wide event logger; events go to the application's analytics client while one is set. */
class EventTracker private constructor() {
    fun logEvent(eventName: String, params: Map<String, Any?>?) {
        MelnoDexApplication.analytics?.logEvent(eventName, params)
    }

    companion object {
        private val instance = EventTracker()

        @JvmStatic
        fun getInstance(): EventTracker = instance
    }
}
