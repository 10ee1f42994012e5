/*
 * Before-stage plugin that copies identify data into a connector shared by every plugin on the
 * same instance name. c() looks up or creates that mh.c_2 under a global lock and keeps its
 * bridge. a() then appends an mh.a_2, built from the event, to the IDENTIFY batch whenever the
 * event's N is set.
 */
package analytics.plugins

import gh.c_2
import ih.h_2
import ih.i_2
import app.analytics3.d_2
import app.analytics3.e_2

class IdentifyEventPlugin : i_2 {
    override val type: h_2 = h_2.Before
    lateinit var eventBridge: d_2

    override fun b(amplitude: c_2) {
    }

    override fun c(amplitude: c_2) {
        super.c(amplitude)
        val instanceName = (amplitude.a as yg.d_2).f
        val connector = synchronized(mh.c_2.b) {
            mh.c_2.c.getOrPut(instanceName) {
                mh.c_2()
            }
        }
        eventBridge = connector.a
    }

    /**
     * The event is always returned as given, so later stages see it whether or not a copy was
     * queued.
     */
    override fun a(event: hh.a_2): hh.a_2 {
        when {
            event.N != null -> {
                val bridge = eventBridge
                val route = e_2.IDENTIFY
                val identifyEvent = mh.a_2(
                    event.a(), event.M, event.N, event.O, event.P
                )
                val batch = synchronized(bridge.a) {
                    bridge.b.getOrPut(route) {
                        mh.b_2()
                    }
                }
                batch.a(identifyEvent)
            }
        }
        return event
    }
}
