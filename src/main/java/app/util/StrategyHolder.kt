package app.util

import android.content.Context
import com.google.firebase.components.ComponentRegistrar
import com.google.gson.internal.ObjectConstructor
/* Left out: Crashlytics, Tink, Firebase components, play-services internals (not served); see README
import components.Component
import components.RegistrarProcessor
import engines.EngineFactory
import features.FeatureFlags
import cff.SessionLimits
import logs.LogStore
import modules.ContextProbe
import modules.VersionPolicy
import monitoring.ComponentFactoryWrapper
import selection.CompareResult
import settings.SettingsParser
import settings.SettingsResult
*/
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentSkipListMap
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import org.json.JSONException
import org.json.JSONObject

/**
 * Variant decides which branch each interface method takes. The secondary constructors fix or
 * filter it.
 */
class StrategyHolder(
    @JvmField var variant: Int
) : /* Left out: VersionPolicy, EngineFactory, LogStore, SettingsParser, RegistrarProcessor (library internals, not served); see README */ ObjectConstructor<Any> {

    /* Left out: Crashlytics internals (not served); see README
    override fun closeLogFile() {}
    */

    /* Left out: Tink internals (not served); see README
    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(s: String, provider: Provider?): Any = when (variant) {
        // Variant 12 builds a KeyAgreement and every other variant builds a Mac. A null provider
        // uses the default provider lookup.
        12 -> if (provider == null) KeyAgreement.getInstance(s) else KeyAgreement.getInstance(s, provider)
        else -> if (provider == null) Mac.getInstance(s) else Mac.getInstance(s, provider)
    }
    */

    /* Left out: Firebase components internals (private in Component); see README
    /**
     * Named components are rebuilt around a wrapped factory, unnamed ones pass through unchanged,
     * and list order is kept.
     */
    override fun processRegistrar(registrar: ComponentRegistrar): List<*> =
        registrar.components
            .map { component ->
                val name = component.name
                if (name != null) {
                    val factory = ComponentFactoryWrapper(name, 1, component)
                    Component(name, component.providedInterfaces, component.dependencies, component.instantiation, component.type, factory, component.publishedEvents)
                } else component
            }
    */

    /* Left out: Crashlytics internals (not served); see README
    override fun getLogAsString(): String? = null
    */

    /* Left out: play-services DynamiteModule internals (not served); see README
    override fun select(context: Context, name: String, probe: ContextProbe): CompareResult =
        CompareResult().apply {
            when (variant) {
                // Remote wins whenever it is nonzero, and local is only queried when remote is 0.
                // If both are 0, selection keeps its initial value.
                7 -> {
                    remoteVersion = probe.getRemoteVersion(context, name, true)
                    if (remoteVersion != 0) {
                        selection = 1
                    } else {
                        localVersion = probe.getLocalVersion(context, name)
                        if (localVersion != 0) selection = -1
                    }
                }
                8 -> {
                    // Both are always queried and local wins ties. Example: local 3, remote 3
                    // gives -1. Both 0 gives 0.
                    localVersion = probe.getLocalVersion(context, name)
                    remoteVersion = probe.getRemoteVersion(context, name, true)
                    val leftPriority = if (localVersion != 0) localVersion else 0
                    selection = when {
                        localVersion == 0 && remoteVersion == 0 -> 0
                        leftPriority >= remoteVersion -> -1
                        else -> 1
                    }
                }
                else -> {
                    // When a local version exists, remote is queried with false. Remote wins ties
                    // here. Example: local 3, remote 3 gives 1.
                    localVersion = probe.getLocalVersion(context, name)
                    remoteVersion = if (localVersion != 0) probe.getRemoteVersion(context, name, false) else probe.getRemoteVersion(context, name, true)
                    val rightPriority = if (localVersion != 0) localVersion else 0
                    selection = when {
                        localVersion == 0 && remoteVersion == 0 -> 0
                        remoteVersion >= rightPriority -> 1
                        else -> -1
                    }
                }
            }
        }
    */

    /* Left out: Crashlytics internals (not served); see README
    @Throws(JSONException::class)
    override fun parse(p: BaseViewModel, json: JSONObject): SettingsResult {
        json.optInt("settings_version", 0)
        val durationSeconds = json.optInt("cache_duration", 3600)
        val uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val backoffStep = json.optInt("on_demand_backoff_step_duration_seconds", 60)

        // Without a session object, an empty one is read so the default of 8 applies.
        val session = if (json.has("session")) {
            val sessionJson = json.getJSONObject("session")
            SessionLimits(sessionJson.optInt("max_custom_exception_events", 8), 4, 8)
        } else {
            SessionLimits(JSONObject().optInt("max_custom_exception_events", 8), 4, 8)
        }

        // getJSONObject throws JSONException when "features" is absent.
        val features = json.getJSONObject("features")
        val collectReports = features.optBoolean("collect_reports", true)
        val collectAnrs = features.optBoolean("collect_anrs", false)
        val collectBuildIds = features.optBoolean("collect_build_ids", false)
        val featureFlags = FeatureFlags(collectReports, collectAnrs, collectBuildIds)

        val baseExpires = durationSeconds.toLong()
        // expires_at is used as given. Otherwise the expiry is now plus the duration in ms, so the
        // default 3600 s lands 3,600,000 ms ahead.
        val expiresAtMillisecondsToEpoch = when {
            json.has("expires_at") -> json.optLong("expires_at")
            else -> baseExpires * 1000L + System.currentTimeMillis()
        }

        return SettingsResult(expiresAtMillisecondsToEpoch, session, featureFlags, uploadRate, backoffBase, backoffStep)
    }
    */

    /* Left out: Crashlytics internals (not served); see README
    override fun writeToLog(time: Long, s: String) = Unit
    */

    /* Left out: Facebook login internals (not served); see README
    /**
     * The instance is created on the first call that finds it null.
     */
    fun getSharedInstance(): SettingsConfig {
        if (SettingsConfig.instance == null) {
            synchronized(this) {
                SettingsConfig.instance = SettingsConfig()
            }
        }
        return SettingsConfig.instance
            ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
    }
    */

    /**
     * Variant 27 gives insertion-ordered unique elements. Variant 28 gives a sorted map that
     * rejects null keys. Anything else gives an insertion-ordered map.
     */
    override fun construct(): Any = when (variant) {
        27 -> LinkedHashSet<Any?>()
        28 -> ConcurrentSkipListMap<Any?, Any?>()
        else -> LinkedHashMap<Any?, Any?>()
    }

    // Only the listed variants are kept; any other value falls back to 0
    constructor(variant: Int, ignored: Int) : this(
        when (variant) {
            1, 2, 3, 4, 5, 6, 23, 24, 25 -> variant
            else -> 0
        }
    )

    /**
     * The argument is not stored, and the variant is always 15.
     */
    constructor(owner: Any?) : this(15)

    constructor(descriptions: EnumDescriptions) : this(16)

    companion object {
        @JvmStatic
        fun buildInitPayload(): String {
            val obj = JSONObject()
            try {
                // If put throws, "{}" is returned.
                obj.put("init", System.currentTimeMillis())
            } catch (e: JSONException) {
            }
            return obj.toString()
        }

        /* Left out: Facebook login internals (not served); see README
        @JvmStatic
        fun isManagementScope(scope: String?): Boolean {
            if (scope != null) {
                // Scopes starting with "publish" or "manage" pass without a lookup, others must be
                // in managementScopes, and null is never a management scope.
                if (!scope.startsWith("publish", false) && !scope.startsWith("manage", false)) {
                    return SettingsConfig.managementScopes.contains(scope)
                }
                return true
            }
            return false
        }
        */
    }
}
