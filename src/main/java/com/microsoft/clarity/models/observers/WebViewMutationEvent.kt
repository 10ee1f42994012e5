/*
 * Carries a web view mutation event string plus the page URL it was recorded on.
 */
package com.microsoft.clarity.models.observers

class WebViewMutationEvent(
    webViewHashCode: Int,
    event: String,
    absoluteTimestamp: Long,
    webViewActivityHashCode: Int,
    type: Int,
    val pageUrl: String
) : BaseWebViewEvent(webViewHashCode, event, absoluteTimestamp, webViewActivityHashCode, type)
