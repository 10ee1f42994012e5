package work.constraints

import android.graphics.Path
import k8.s_2
import kg.t_2
import app.constraints.a_2
import app.constraints.d_2
import app.constraints.e_2
import app.constraints.f_2
import r8.m_2
import app.work.q_2
import ug.g_2

class ConstraintControllers {
    lateinit var controllers: List<Any?>

    /**
     * For mode 2 the list stays uninitialised, and any read of it throws.
     */
    constructor(mode: Int) {
        if (mode != 2) {
            controllers = ArrayList<Any?>()
        }
    }

    constructor(trackers: m_2) {
        // The network tracker feeds four of the seven controllers.
        val networkTracker = trackers.c
        controllers = listOf<Any?>(
            a_2(trackers.a, 0),
            a_2(trackers.b),
            a_2(trackers.d, 4),
            a_2(networkTracker, 2),
            a_2(networkTracker, 3),
            f_2(networkTracker),
            e_2(networkTracker)
        )

    }

    /**
     * True only when no applicable controller reports a constraint; the blocking ones are logged
     * by class name.
     */
    fun canSchedule(workSpec: q_2): Boolean {
        @Suppress("UNCHECKED_CAST")
        val constrained = (controllers as List<d_2>).filter { controller ->
            controller.b(workSpec) && controller.c(controller.a.a())
        }
        if (constrained.isNotEmpty()) {
            s_2.d().a(
                TAG,
                "Work ${workSpec.a} constrained by ${constrained.joinToString(transform = ControllerNameMapper)}"
            )
        }
        return constrained.isEmpty()
    }

    // Walks the entries from last to first and applies every visible one to the path.
    fun applyToPath(path: Path) {
        for (index in controllers.size - 1 downTo 0) {
            val trimPath = controllers[index] as t_2?
            if (trimPath != null && !trimPath.a) {
                // The first two values are divided by 100 and the third by 360, so 50, 100 and 90
                // become 0.5, 1.0 and 0.25.
                g_2.a(
                    path,
                    trimPath.d.k() / 100F,
                    trimPath.e.k() / 100F,
                    trimPath.f.k() / 360F
                )
            }
        }
    }
}
