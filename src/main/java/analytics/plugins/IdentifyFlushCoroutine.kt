/*
 * Calls c() on the plugin's identify interceptor, then queues a k_2 with code 2 and no event into
 * the pipeline.
 */
package analytics.plugins

import ih.k_2

class IdentifyFlushCoroutine(private val plugin: AmplitudeIdentifyPlugin) {

    suspend fun flush() {
        with(plugin.identifyInterceptor) { c() }
        with(plugin.pipeline) {
            b.n(k_2(2, null))
        }
    }
}
