// Stand-in for the analytics SDK's client (not served): it keeps the tracked events in memory and sends none.
package yg

class AnalyticsClient(val config: AmplitudeConfig) {
    val events = mutableListOf<String>()

    fun track(eventType: String, eventProperties: Map<String, Any?>? = null) {
        events.add(eventType)
    }

    fun logEvent(eventType: String, properties: Map<String, Any?>? = null) {
        events.add(eventType)
    }

    /** Tracks [event] under its type. */
    fun d(event: hh.c_2) {
        events.add(event.Q ?: "")
    }

    fun shutdown() {
        events.clear()
    }
}
