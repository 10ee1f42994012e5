package app.constraints

/* Left out: imports of the WorkManager internals below; see README
import app.constraints.tracker.TAG
import app.util.Logger
*/
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/* Left out: WorkManager internals (ConstraintController.track and ConstraintTracker.addListener, private/internal to WorkManager); see README
/**
 * Registers a listener on the controller's tracker, starting the tracker for its first listener,
 * and keeps it registered until [scope] is closed.
 */
suspend fun <T> ConstraintController<T>.trackConstraints(scope: ProducerScope<*>) {
    val constraintListener = ConstraintListener(this, scope)
    val tracker = this.tracker

    // Holding the lock makes the first-listener check, state computation and start happen
    // together.
    synchronized(tracker.lock) {
        if (tracker.listeners.add(constraintListener)) {
            // Only the first listener starts tracking; later ones get the cached state.
            if (tracker.listeners.size == 1) {
                tracker.state = tracker.computeState()
                Logger.get().debug(TAG, tracker.javaClass.simpleName + ": initial state = " + tracker.state)
                tracker.startTracking()
            }
            constraintListener.onChanged(tracker.state)
        }
    }
    // Suspends until scope closes, then unregisters this listener.
    scope.awaitClose { tracker.removeListener(constraintListener) }
}
*/
