package work.constraints

import k8.s_2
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

val TAG: String = s_2.f("WorkConstraintsTracker")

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
