package analytics

import yg.AnalyticsClient

/** Tracks [eventType] with [properties] on the app's analytics client. */
fun AnalyticsClient.trackEvent(eventType: String, properties: Map<String, Any?>?) = track(eventType, properties)
