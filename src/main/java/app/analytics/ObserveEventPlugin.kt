package app.analytics

import app.client.AmplitudeConfig
import app.core.AnalyticsLogger
import app.events.AnalyticsEvent2
import app.plugins.AnalyticsPlugin
import app.plugins.AnalyticsPluginType
import app.sender.EventRequest
import app.sender.EventSender
import app.tracking.createEventSender

/**
 * Plugin that drops every event passed to it. On start it creates an event
 * sender for the configured API key and hands it the logger's identity values.
 */
class ObserveEventPlugin : AnalyticsPlugin {
    override val type: AnalyticsPluginType
        get() = AnalyticsPluginType.Observe

    var tracker: EventSender? = null

    /**
     * Ignored, because start receives the logger directly.
     */
    override fun setAmplitude(value: AnalyticsLogger) {
    }

    override fun transform(event: AnalyticsEvent2?): AnalyticsEvent2? = null

    override fun start(amplitude: AnalyticsLogger) {
        super.start(amplitude)
        // The cast fails unless the config is an AmplitudeConfig.
        val apiKey = (amplitude.config as AmplitudeConfig).apiKey
        val sender = createEventSender(apiKey)
        // The sender is stored before the identity values (values.first, values.second) are
        // tracked.
        tracker = sender
        sender.client.track(EventRequest(amplitude.values.first, amplitude.values.second))
    }
}
