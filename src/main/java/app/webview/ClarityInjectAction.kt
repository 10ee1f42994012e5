/*
 * Packs one of several unrelated actions into a zero-argument function object, chosen by kind and
 * run through invoke. Kind 0 wires Clarity's JavaScript bridge and page client into a WebView.
 * Kind 1 returns regex.a applied to index and the text. Kind 2 builds an array of object
 * descriptors from enum names. Every other kind cancels an HTTP/2 stream. invoke casts owner and
 * payload to the types its kind expects, so an object built with mismatched arguments fails with
 * ClassCastException.
 */
package app.webview

import android.webkit.WebView

import com.microsoft.clarity.webview.WebViewJsInterface

import java.io.IOException

import kotlin.text.Regex

import builders.DescriptorFactory
import callbacks.ClarityJsCallback
import clients.ClarityWebViewClient
import descriptors.Descriptor
import descriptors.EmptyBuilder
import descriptors.ShapeKind
import http2.ResetCode
import http2.StreamConnection
import internals.EnumShape

class ClarityInjectAction private constructor(
    val kind: Int,
    val index: Int,
    val owner: Any?,
    val payload: Any?
) : () -> Any? {
    /**
     * Kind 2 uses index as the array size, so enumShape.names needs at least that many entries.
     * For example, size 3 with prefix "Color" yields Color.<names[0]> through Color.<names[2]>.
     */
    constructor(size: Int, prefix: String, enumShape: EnumShape) : this(2, size, prefix, enumShape)

    constructor(owner: Any?, payload: Any?, index: Int, kind: Int) : this(kind, index, owner, payload)

    constructor(connection: StreamConnection, streamId: Int, requestHeaders: List<*>) : this(3, streamId, connection, requestHeaders)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val session = owner as ClaritySession
                val config = session.config
                val dynamicConfig = session.dynamicConfig
                val target = payload as WebView
                val webViewId = target.id
                val webViewHash = target.hashCode()
                val uniqueDrawingId = target.uniqueDrawingId
                val webViewType = index

                val bridge = ClarityBridgeCallback(session, 0)

                val jsInterface = WebViewJsInterface(
                    config,
                    dynamicConfig,
                    webViewId,
                    webViewHash,
                    uniqueDrawingId,
                    webViewType,
                    bridge,
                    ClarityBridgeCallback(session, 1),
                    ClarityBridgeCallback(session, 2),
                    ClarityBridgeCallback(session, 3)
                )

                // An existing chrome client is kept; one is installed only when none is set.
                if (target.webChromeClient == null) {
                    target.webChromeClient = ClarityChromeClient(target)
                }

                target.settings.javaScriptEnabled = true
                // JavaScript must be on for the page to call the registered interface, which it
                // reaches under this name.
                target.addJavascriptInterface(jsInterface, "clarityNativeInterface")

                // Android exposes a newly added JavaScript interface only after the page next
                // loads, which is why the page is reloaded right after registering it.
                target.reload()

                // For Cordova or Ionic configs the WebViewClient is left untouched, and the step
                // ends after the reload.
                if (session.config.isCordova || session.config.isIonic) {
                    return Unit
                }

                val currentClient = target.webViewClient
                val injectScript = session.injectScript
                // The previous client is handed to the new one before the new one replaces it on
                // the WebView; attach runs only after the assignment.
                val webViewClient = ClarityWebViewClient(session.config, target, currentClient, injectScript, ClarityJsCallback(session, 2))

                target.webViewClient = webViewClient
                webViewClient.attach()
                return Unit
            }
            1 -> {
                val regex = owner as Regex
                val input = payload as CharSequence
                return regex.a(index, input)
            }
            2 -> {
                return Array(index) { i ->
                    val prefix = owner as String
                    val enumShape = payload as EnumShape
                    DescriptorFactory.build("$prefix.${enumShape.names[i]}", ShapeKind.objectKind, arrayOf<Descriptor>(), EmptyBuilder.instance)
                }
            }
            else -> {
                val connection = owner as StreamConnection
                val requestHeaders = payload as List<*>
                try {
                    // The reset is sent before the pending push entry is dropped, and the map is
                    // edited under the connection's lock. If the write throws IOException, the
                    // removal is skipped and the error is swallowed; Unit is returned either way.
                    connection.writer.resetStream(index, ResetCode.CANCEL)
                    synchronized(connection) {
                        connection.pendingPushes.remove(index)
                    }
                } catch (e: IOException) {
                    // A failed stream reset is ignored
                }
                return Unit
            }
        }
    }
}
