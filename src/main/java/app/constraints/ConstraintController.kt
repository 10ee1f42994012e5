package app.constraints

import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

/**
 * A base class for controllers that watch a [tracker] and decide from its values whether work
 * is constrained.
 */
abstract class ConstraintController <T>(val tracker: ConstraintTracker<T>) {

    /**
     * @return The priority of this controller.
     */
    abstract val priority: Int

    /**
     * @param workSpec A [WorkSpec] being considered that may have been constrained by this
     * controller.
     * @return `true` if work is or was constrained.
     */
    abstract fun isWorkConstrained(workSpec: WorkSpec): Boolean

    /**
     * @param value A value from the [ConstraintTracker].
     * @return `true` if the [T] indicates constraints are not met.
     */
    abstract fun isConstrained(value: T): Boolean

}
