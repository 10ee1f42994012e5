/*
 * Adapts each upstream value before passing it downstream, with mode choosing one of seven
 * branches. The branches drop empty maps, unwrap a state and rethrow its error, rebuild a paging
 * snapshot as PagingData, or emit a pair's non-null second value. The rest keep back stack entries
 * of one navigator, forward an inner flow's values, or drop nulls. Each branch casts value to the
 * type it expects, so a value of another type throws ClassCastException.
 */
package app.datastore.ui

import datastore.DataState
import datastore.ErrorState
import datastore.FailureState
import datastore.State
import datastore.UninitializedState
import flow.CompletionActionFlow
import flow.Flow
import flow.FlowCollector
import flow.StartActionFlow
import flowops.FlowEmitters
import kotlin.NoWhenBranchMatchedException
import kotlin.Pair
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import lambdas.CachedEventLambda
import navigation.BackStackEntry
import paging.CompletionAction
import paging.PagingData
import paging.PagingDataSnapshot
import paging.StartAction

// Forwards each value to the downstream collector after the transformation selected by mode.
class TransformingFlowCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val mode: Int
) : FlowCollector<Any?> {

    suspend fun emitAllFrom(flow: Flow<Any?>) {
        // The intrinsic lets FlowEmitters.emitAll either return a result directly or return
        // COROUTINE_SUSPENDED and resume the continuation later.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            FlowEmitters.emitAll(continuation, flow, downstream)
        }
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val map = value as Map<*, *>
                // Empty maps are dropped, and non-empty ones pass through unchanged.
                if (!map.isEmpty()) {
                    downstream.emit(value)
                }
            }
            // Only DataState values reach downstream. Error and failure states rethrow their
            // stored error into the collector, an uninitialized state raises
            // IllegalStateException, and any other State subtype raises
            // NoWhenBranchMatchedException.
            1 -> when (val result = value as State<*>) {
                is ErrorState<*> -> throw result.error
                is FailureState<*> -> throw result.error
                is DataState<*> -> downstream.emit(result.value)
                is UninitializedState -> throw IllegalStateException(
                    "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                )
                else -> throw NoWhenBranchMatchedException()
            }
            2 -> {
                val snapshot = value as PagingDataSnapshot
                @Suppress("UNCHECKED_CAST")
                val events = snapshot.pageEvents.flow as Flow<Any?>
                // Page events are wrapped first in a StartActionFlow and then in a
                // CompletionActionFlow, and the result is emitted as PagingData with the
                // snapshot's own receivers.
                val started = StartActionFlow(StartAction(snapshot, null), events)
                val completed = CompletionActionFlow(started, CompletionAction(1, snapshot, null))
                val pagingData = snapshot.pagingData
                val uiReceiver = pagingData.uiReceiver
                val cachedEvent = CachedEventLambda(snapshot, 10)
                val hintReceiver = pagingData.hintReceiver
                downstream.emit(PagingData(completed, uiReceiver, hintReceiver, cachedEvent))
            }
            // A null second element emits nothing.
            3 -> (value as Pair<*, *>).second?.let { downstream.emit(it) }
            4 -> {
                // Unlike mode 0, the filtered list is emitted even when empty, and each element
                // must be a BackStackEntry.
                downstream.emit(
                    (value as List<*>).filter {
                        val destinationType = (it as BackStackEntry).destination.navigatorName
                        destinationType == "animatedComposable"
                    }
                )
            }
            // The inner flow is not emitted as one value; its values are forwarded through
            // emitAllFrom.
            5 -> emitAllFrom(value as Flow<Any?>)
            else -> value?.let { downstream.emit(it) }
        }
    }
}
