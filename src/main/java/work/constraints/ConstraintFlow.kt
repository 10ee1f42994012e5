package work.constraints

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow
/* Left out: import of the WorkManager internals below; see README
import m7.s_2
*/

// Mode 0 combines an array of flows, mode 1 emits a single value, mode 2 runs a flow builder block.
class ConstraintFlow : Flow<Any?> {

    val mode: Int
    val source: Any?

    constructor(source: Any?, mode: Int) {
        this.mode = mode
        this.source = source
    }

    /**
     * This constructor always selects mode 2, so the block runs afresh on every collect.
     */
    constructor(action: suspend FlowCollector<Any?>.() -> Unit) {
        mode = 2
        source = action
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                // Mode 0 requires an array of flows as source; any other type throws
                // ClassCastException here.
                val flows = source as Array<Flow<Any?>>
                /* Left out: WorkManager internals (the combining transform is m7.s_2, a merged lambda no file holds; only launchTracking, left out, makes mode 0); see README
                combineTransform<Any?, Any?>(*flows, transform = s_2(1, null)).collect(collector)
                */
            }
            1 -> collector.emit(source)
            else -> flow(source as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
        }
    }
}
