/*
 * Wires an identify flow into an Amplitude instance: c() builds the f_2 pipeline, starts its two
 * coroutines, creates the identify interceptor and registers an IdentifyEventPlugin. trackEvent
 * then hands each event that has a or b set to the interceptor on a coroutine, and queues whatever
 * comes back into the pipeline. Both lateinit fields are set only in c(), so calling trackEvent or
 * IdentifyFlushCoroutine.flush before c() throws UninitializedPropertyAccessException.
 */
package analytics.plugins

import gh.c_2
import ih.d_2
import ih.e_2
import ih.f_2
import ih.k_2
import jh.i_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AmplitudeIdentifyPlugin : ih.a_2() {

    lateinit var identifyInterceptor: i_2
    lateinit var pipeline: f_2

    override fun c(amplitude: c_2) {
        super.c(amplitude)
        a.b = amplitude
        val pipeline = f_2(amplitude)
        this.pipeline = pipeline
        pipeline.h = true
        // the pipeline's own coroutines, launched on the amplitude scope
        amplitude.c.launch(amplitude.f, block = e_2(pipeline, null) as suspend CoroutineScope.() -> Unit)
        amplitude.c.launch(amplitude.e, block = d_2(pipeline, null) as suspend CoroutineScope.() -> Unit)

        // Setup the identify interceptor
        identifyInterceptor = i_2(
            amplitude.j,
            amplitude,
            amplitude.l,
            amplitude.a,
            this
        )

        val identifyEventPlugin = IdentifyEventPlugin()
        d()
        a.a(identifyEventPlugin)
    }

    // Events without userId and deviceId are dropped, the rest go through the identify interceptor into the pipeline
    fun trackEvent(event: hh.a_2) {
        if (event.a == null && event.b == null) {
            d().l.c(
                "${event.a()}Event is invalid for missing information like userId " +
                        "and deviceId. Dropping event: "
            )
        } else {
            d().c.launch(d().f) {
                // If the interceptor returns null, nothing is queued; a non-null result is wrapped
                // in k_2 with code 1.
                identifyInterceptor.a(event)?.let {
                    pipeline.b.n(
                        k_2(
                            1,
                            it
                        )
                    )
                }
            }
        }
    }

}
