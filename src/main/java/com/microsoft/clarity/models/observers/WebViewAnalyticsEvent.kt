/*
 * Carries an analytics event string from a web view and adds no fields beyond BaseWebViewEvent.
 */
package com.microsoft.clarity.models.observers

class WebViewAnalyticsEvent(
    webViewHashCode: Int,
    event: String,
    absoluteTimestamp: Long,
    webViewActivityHashCode: Int,
    type: Int
) : BaseWebViewEvent(webViewHashCode, event, absoluteTimestamp, webViewActivityHashCode, type)
