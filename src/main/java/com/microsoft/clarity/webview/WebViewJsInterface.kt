/*
 * Exposes values and callbacks to JavaScript running in one web view, through getters and methods
 * marked for the JavaScript bridge. Page script reads the masking state and selector sets, which
 * are serialized to JSON, and sends event strings back. Each event is wrapped with this web view's
 * and activity's hash codes and handed to the matching callback. Masking answers are recomputed on
 * every read from the two hash-code predicates and dynamicConfig, so they follow changes made
 * after construction.
 */
package com.microsoft.clarity.webview

import android.webkit.JavascriptInterface
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.DynamicConfig
import com.microsoft.clarity.models.MaskingMode
import com.microsoft.clarity.models.observers.WebViewAnalyticsEvent
import com.microsoft.clarity.models.observers.WebViewMutationEvent
import utils.Logger
import utils.MoshiHolder

class WebViewJsInterface(
    private val config: ClarityConfig,
    private val dynamicConfig: DynamicConfig,
    webViewId: Int,
    private val webViewHashCode: Int,
    webViewRenderNodeId: Long,
    private val activityHashCode: Int,
    private val processMutationEvent: (WebViewMutationEvent) -> Unit,
    private val processAnalyticsEvent: (WebViewAnalyticsEvent) -> Unit,
    private val isWebViewMasked: (webView: Int) -> Boolean,
    private val isWebViewUnmasked: (webView: Int) -> Boolean,
) {
    /**
     * Serializes through Moshi's adapter for the raw Set type, producing a JSON array of the
     * strings.
     */
    private fun setToJson(set: Set<String>): String = MoshiHolder.moshi.adapter(Set::class.java).toJson(set)

    /**
     * Reads true only while isWebViewMasked reports false for this web view.
     */
    @Suppress("unused")
    @get:JavascriptInterface
    val maskContentFlag: Boolean get() = !isWebViewMasked(webViewHashCode)

    @Suppress("unused")
    @get:JavascriptInterface
    val maskSelectors get() = setToJson(dynamicConfig.webMaskSelectors)

    /**
     * In Relaxed mode, when the web view is not masked, "body" is added to the unmask set if it is
     * absent; for example {".a"} becomes {".a","body"}.
     */
    @Suppress("unused")
    @get:JavascriptInterface
    val unmaskSelectors get() = if (dynamicConfig.maskingMode == MaskingMode.Relaxed && !dynamicConfig.webUnmaskSelectors.contains("body") && !isWebViewMasked(webViewHashCode)) setToJson(dynamicConfig.webUnmaskSelectors + "body") else setToJson(dynamicConfig.webUnmaskSelectors)

    @Suppress("unused")
    @get:JavascriptInterface
    val webViewId: Int = webViewId

    @Suppress("unused")
    @get:JavascriptInterface
    val webViewRenderNodeId: Long = webViewRenderNodeId

    /**
     * True once either predicate reports a decision for this web view.
     */
    @Suppress("unused")
    @get:JavascriptInterface
    val isMaskingSignalReady: Boolean get() = isWebViewMasked(webViewHashCode) || isWebViewUnmasked(webViewHashCode)

    /**
     * Called from page script; the timestamp and type pass through unchanged.
     */
    @Suppress("unused")
    @JavascriptInterface
    fun saveAnalyticsEvent(event: String, absoluteTimestamp: Long, eventType: Int) {
        Logger.log("Received an analytics event for webview #${webViewRenderNodeId}: $event.")

        processAnalyticsEvent(
            WebViewAnalyticsEvent(
                webViewHashCode = webViewHashCode,
                event = event,
                absoluteTimestamp = absoluteTimestamp,
                webViewActivityHashCode = activityHashCode,
                type = eventType
            )
        )
    }

    @Suppress("unused")
    @JavascriptInterface
    fun saveMutationEvent(event: String, pageUrl: String, absoluteTimestamp: Long, eventType: Int) {
        Logger.log("Received a mutation event for webview #${webViewRenderNodeId}: $event.")

        processMutationEvent(
            WebViewMutationEvent(
                webViewHashCode = webViewHashCode,
                event = event,
                absoluteTimestamp = absoluteTimestamp,
                webViewActivityHashCode = activityHashCode,
                type = eventType,
                pageUrl = pageUrl
            )
        )
    }
}
