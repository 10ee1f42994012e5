package work.constraints

import androidx.work.Logger
/* Left out: imports of the WorkManager internals below; see README
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import work.constraints.e_2
import app.constraints.c_2
import app.constraints.d_2
import app.work.q_2
import v0.p_2
*/

val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")

/* Left out: WorkManager internals (each controller's flow is ConstraintTrackingCoroutine's trackConstraints, left out for ConstraintTracker's private lock and listeners; c_2, p_2 and e_2 are merged lambdas no file holds); see README
fun ConstraintControllers.launchTracking(
    workSpec: q_2,
    dispatcher: CoroutineDispatcher,
    listener: e_2
): CompletableJob {
    // Cancelling the returned job stops tracking, because it is the parent of the launched
    // collector.
    val supervisorJob = SupervisorJob()
    CoroutineScope(dispatcher + supervisorJob).launch {
        // Only controllers that apply to this work spec get a flow.
        @Suppress("UNCHECKED_CAST")
        val flows = (controllers as List<d_2>).filter { controller ->
            controller.b(workSpec)
        }.map { controller ->
            callbackFlow<Any?>(c_2(controller, null))
        }.toList<Flow<Any?>>().toTypedArray()

        // distinctUntilChanged keeps the listener from getting the same combined state twice in a
        // row.
        ConstraintFlow(flows, 0)
            .distinctUntilChanged()
            .collect(p_2(2, listener, workSpec))
    }
    return supervisorJob
}
*/
