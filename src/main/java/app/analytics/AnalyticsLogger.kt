package app.analytics

import yg.AnalyticsClient

/** Logs a named event with its parameters through the app's analytics client. */
object AnalyticsLogger {
    fun logEvent(client: AnalyticsClient, eventName: String, params: Map<String, Any?>?) {
        client.logEvent(eventName, params)
    }

    fun logEventFirebase(client: AnalyticsClient, eventName: String, params: Map<String, Any?>?) {
        client.logEvent(eventName, params)
    }

    fun log(client: AnalyticsClient, eventName: String, params: Map<String, Any?>?) {
        client.logEvent(eventName, params)
    }
}
