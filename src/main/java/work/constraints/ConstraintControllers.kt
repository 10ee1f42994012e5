/*
 * Holds one untyped list that is read in two ways. When built from WorkManager's Trackers, its
 * entries are constraint controllers, and canSchedule reports whether none of them currently
 * blocks a work spec, logging blockers by class name through ControllerNameMapper. applyToPath
 * instead reads the entries as Lottie trim-path contents and applies them to a path.
 */
package work.constraints

import android.graphics.Path
import androidx.work.Logger
import androidx.work.impl.constraints.trackers.BatteryChargingTracker
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.model.WorkSpec
import app.constraints.ConstraintController
import app.constraints.ConstraintRuleController
import app.constraints.NetworkMeteredController
import app.constraints.NetworkNotRoamingController
import com.airbnb.lottie.animation.content.TrimPathContent
import com.airbnb.lottie.utils.Utils

class ConstraintControllers {
    lateinit var controllers: List<Any?>

    /**
     * With mode 2 the list stays unassigned, so it must be set before canSchedule or applyToPath
     * reads it.
     */
    constructor(mode: Int) {
        if (mode != 2) {
            controllers = ArrayList<Any?>()
        }
    }

    constructor(trackers: Trackers) {
        val networkTracker = trackers.networkStateTracker
        controllers = listOf<Any?>(
            ConstraintRuleController(trackers.batteryNotLowTracker, 0),
            ConstraintRuleController(trackers.batteryChargingTracker as BatteryChargingTracker),
            ConstraintRuleController(trackers.storageNotLowTracker, 4),
            ConstraintRuleController(networkTracker, 2),
            ConstraintRuleController(networkTracker, 3),
            NetworkNotRoamingController(networkTracker),
            NetworkMeteredController(networkTracker)
        )

    }

    fun canSchedule(workSpec: WorkSpec): Boolean {
        // A controller blocks only when it applies to the spec and its tracker's initial state
        // counts as constrained. The result is true only when no controller blocks.
        @Suppress("UNCHECKED_CAST")
        val constrained = (controllers as List<ConstraintController<Any?>>).filter { controller ->
            controller.isWorkConstrained(workSpec) && controller.isConstrained(controller.tracker.initialState)
        }
        if (constrained.isNotEmpty()) {
            Logger.get().debug(
                TAG,
                "Work ${workSpec.id} constrained by ${constrained.joinToString(transform = ControllerNameMapper)}"
            )
        }
        return constrained.isEmpty()
    }

    // Walks the entries from last to first and applies every visible one to the path.
    fun applyToPath(path: Path) {
        for (index in controllers.size - 1 downTo 0) {
            val trimPath = controllers[index] as TrimPathContent?
            if (trimPath != null && !trimPath.isHidden) {
                // Start and end percentages become fractions, and the offset in degrees becomes a
                // fraction of a turn. For example, start 25, end 75 and offset 90 give 0.25, 0.75
                // and 0.25.
                Utils.applyTrimPathIfNeeded(
                    path,
                    trimPath.start.value / 100F,
                    trimPath.end.value / 100F,
                    trimPath.offset.value / 360F
                )
            }
        }
    }
}
