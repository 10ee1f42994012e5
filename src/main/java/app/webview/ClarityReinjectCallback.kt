/*
 * Decides, from the string result handed to this ValueCallback, whether to load Clarity's inject
 * script into the WebView again. Reinjection happens only when three conditions hold: the result
 * is not "true", the WebView has a URL, and either its host passes the domain rules or the URL
 * cannot be parsed.
 */
package app.webview

import android.webkit.ValueCallback
import android.webkit.WebView

import java.net.URL

import logging.Logger2

class ClarityReinjectCallback(
    val webView: WebView,
    val owner: ClaritySession
) : ValueCallback<String> {
    override fun onReceiveValue(str: String?) {
        if ("true" != str && webView.url != null) {
            val allowedDomains = owner.config.allowedDomains
            val url: String = webView.url!!
            val parsedUrl: URL? = try {
                URL(url)
            } catch (e: Exception) {
                Logger2.warn("Failed to parse URL $url because of $e.")
                null
            }
            if (parsedUrl != null) {
                val host = parsedUrl.host
                val protocol = parsedUrl.protocol
                if (!allowedDomains.contains(host) &&
                    !allowedDomains.contains("*") &&
                    "file" != protocol &&
                    "appassets.androidplatform.net" != host &&
                    "localhost" != host) {
                    Logger2.info("Clarity is active or domain is not allowed, isActive: $str.")
                    return
                }
            }
            Logger2.info("Reinjecting Clarity.")
            webView.loadUrl("javascript:${owner.injectScript}")
            return
        }
        Logger2.info("Clarity is active or domain is not allowed, isActive: $str.")
    }
}
