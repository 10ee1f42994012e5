@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.areas.sheet

import async.TaskScope
import widgets.CoroutineLauncher
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Collects the cities flow of the sheet's view model until the scope is cancelled. */
class CitySearchLoader(private val sheet: CitiesSheetFragment, continuation: Continuation<Any?>?) :
    SuspendLambda(2, continuation), Function2<TaskScope?, Continuation<*>, Any?> {

    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The scope argument is not kept; only the sheet is carried into the new instance.
        return CitySearchLoader(sheet, completion as Continuation<Any?>)
    }

    override fun invoke(scope: TaskScope?, completion: Continuation<*>): Any? {
        return (create(scope, completion) as CitySearchLoader).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Returning this marker tells the caller that collection is still in progress and
        // resumption comes later.
        val state = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val flow = sheet.getLocationViewModel().citiesFlow
                val collector = CitySearchStateCollector(sheet, null)
                // The label is set before collecting, so a resume after suspension lands in branch
                // 1 instead of starting a second collector.
                label = 1
                if (CoroutineLauncher.collectLatest(flow, collector, this) === state) return state
            }
            // Resumed once collection has ended; getOrThrow rethrows any failure from it,
            // cancellation included.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
