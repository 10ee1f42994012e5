// Stand-in for the messaging SDK's builder (not served): it keeps its settings and modules, and sends nothing.
package hs

import android.app.Application
import ls.LoadingState

class ContentBinding(
    val siteId: String,
    val apiKey: String,
    val region: LoadingState,
    val application: Application
) {
    val modules = mutableMapOf<String, Any>()
    var isMessagingPushFCMAutoTrackingUsed = false

    fun initialize() {
        instance = this
    }

    companion object {
        var instance: ContentBinding? = null
    }
}
