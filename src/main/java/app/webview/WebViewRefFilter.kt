/*
 * Matches weak references whose referent equals the given WebView. Every kind tests the same way,
 * a cleared reference never matches, and a non-WeakReference argument throws ClassCastException.
 */
package app.webview

import android.webkit.WebView

import java.lang.ref.WeakReference
import java.util.function.Predicate

class WebViewRefFilter(val webView: WebView, val kind: Int) : Predicate<Any> {
    override fun test(obj: Any): Boolean {
        val reference = obj as WeakReference<*>
        when (kind) {
            0 -> {
                return reference.get() == webView
            }
            1 -> {
                return reference.get() == webView
            }
            else -> {
                return reference.get() == webView
            }
        }
    }
}
