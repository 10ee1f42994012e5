/*
 * Runnable that does one of two deferred jobs, chosen by the constructor that built it. Kind 0
 * holds a z5.b0_2 and a Surface; kind 1 holds a Context and an activity name; both carry a
 * timestamp. Kind 0 reports through collector.V, and also through player.l.l when the Surface is
 * the one held in player.P. Kind 1 reads and replaces the shared static cj.b_2.f.
 */
package app.tracking

import android.content.Context
import android.view.Surface

class SessionTask : Runnable {
    val extra: Any?
    val kind: Int
    val timestamp: Long
    val payload: Any?

    constructor(extra: Context?, payload: String?, timestamp: Long) {
        kind = 1
        this.timestamp = timestamp
        this.payload = payload
        this.extra = extra
    }

    constructor(payload: z5.b0_2?, extra: Surface?, timestamp: Long) {
        kind = 0
        this.payload = payload
        this.extra = extra
        this.timestamp = timestamp
    }

    override fun run() {
        when (kind) {
            0 -> {
                val holder = payload as z5.b0_2
                val player: k5.f0_2 = (holder.b as k5.b0_2).a
                val collector = player.r as l5.y_2
                val eventTime = collector.U()
                val output = extra
                collector.V(eventTime, 26, l5.m_2(eventTime, timestamp, output))
                // This is an identity comparison, so the second report goes out only for this
                // exact Surface object.
                if (player.P === output) {
                    val event = d5.f1_2(12)
                    player.l.l(26, event)
                }
            }

            else -> {
                val time = timestamp
                val activityName = payload as String?
                val appContext = extra as Context?
                val currentSession = cj.b_2.f
                val lastEventTime: Long? = if (currentSession == null) null else currentSession.b
                // With no current value, a new cj.l_2 is stored before cj.m_2.b is called; if a
                // value exists but its b is null, only the stamping below runs.
                if (cj.b_2.f == null) {
                    cj.b_2.f = cj.l_2(time, null)
                    val source = cj.b_2.h
                    cj.m_2.b(activityName, source, appContext)
                } else if (lastEventTime != null) {
                    // With no settings and a last time of 10000: a time of 75000 gives 65000 >
                    // 60000 and a restart; 12000 gives 2000, which only increments d; 10500
                    // changes nothing.
                    val elapsed = time - lastEventTime
                    val settings = jj.z_2.b(ti.a0_2.b())
                    // Past the timeout (60 s unless the settings give another) the session is logged and a new one begins
                    if (elapsed > (if (settings == null) 60 else settings.d) * 1000) {
                        // cj.m_2.d gets the old value before the value is replaced at the end of
                        // this branch.
                        cj.m_2.d(activityName, cj.b_2.f, cj.b_2.h)
                        val source = cj.b_2.h
                        cj.m_2.b(activityName, source, appContext)
                        cj.b_2.f = cj.l_2(time, null)
                    } else if (elapsed > 1000L && (null != cj.b_2.f)) {
                        val session = cj.b_2.f
                        session!!.d++
                    }
                }
                // Every kind-1 run ends by stamping the current value's b with this time and
                // calling a() on it.
                val session = cj.b_2.f
                if (null != session) {
                    session.b = time
                }
                val latestSession = cj.b_2.f
                latestSession?.a()
            }
        }
    }
}
