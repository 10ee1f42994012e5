/*
 * Turns activity lifecycle callbacks into foreground-enter and foreground-exit analytics events.
 * setAmplitude must run before any activity resumes or pauses, because both callbacks read the
 * lateinit logger. start registers this object with the application taken from the config. On
 * resume the client's foreground flag is set and an enter event is tracked unless foreground
 * events are disabled. On pause the flag is cleared, an exit event is always tracked, and a flush
 * is launched without waiting for it.
 */
package app.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.client.AmplitudeConfig
import app.client.AnalyticsClient
import app.core.AnalyticsLogger
import app.events.AnalyticsEvent2
import app.plugins.AnalyticsPlugin
import app.plugins.AnalyticsPluginType
import kotlinx.coroutines.launch

class SessionLifecycleTracker : Application.ActivityLifecycleCallbacks, AnalyticsPlugin {

    override val type = AnalyticsPluginType.Utility

    /**
     * Assigned only in setAmplitude; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var amplitude: AnalyticsLogger

    /**
     * Passes every event through unchanged.
     */
    override fun transform(event: AnalyticsEvent2?): AnalyticsEvent2? = event

    override fun setAmplitude(value: AnalyticsLogger) {
        amplitude = value
    }

    override fun start(amplitude: AnalyticsLogger) {
        super.start(amplitude)
        // Throws ClassCastException if the config is not an AmplitudeConfig or its application is
        // not an Application.
        val application = (amplitude.config as AmplitudeConfig).application as Application
        application.registerActivityLifecycleCallbacks(this)
    }

    // Application.ActivityLifecycleCallbacks methods--------------------------
    override fun onActivityResumed(activity: Activity) {
        val loggerImpl = (amplitude as AnalyticsClient)
        // This local shadows the event's property, so the apply block below assigns it through
        // this.timestamp.
        val timestamp = System.currentTimeMillis()
        loggerImpl.inForeground = true
        // The foreground flag above is set even when this event is suppressed.
        if (!(amplitude.config as AmplitudeConfig).disableForegroundEvents) {
            loggerImpl.eventSender.track(AnalyticsEvent2().apply {
                eventType = "dummy_enter_foreground"
                this.timestamp = timestamp
            })
        }
    }

    override fun onActivityPaused(activity: Activity) {
        val loggerImpl = (amplitude as AnalyticsClient)
        val timestamp = System.currentTimeMillis()
        loggerImpl.inForeground = false
        // Unlike the enter event, this one is tracked whatever disableForegroundEvents says.
        loggerImpl.eventSender.track(AnalyticsEvent2().apply {
            eventType = "dummy_exit_foreground"
            this.timestamp = timestamp
        })
        // Runs on the client's own scope and dispatcher, so the pause callback returns before the
        // flush finishes.
        loggerImpl.scope.launch(loggerImpl.dispatcher) {
            loggerImpl.flush()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // no-op
    }

    override fun onActivityStarted(activity: Activity) {
        // no-op
    }

    override fun onActivityStopped(activity: Activity) {
        // no-op
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no-op
    }
}
