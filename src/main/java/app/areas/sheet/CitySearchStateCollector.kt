@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.areas.sheet

import com.bumptech.glide.c_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import paging.CityItem

/**
 * Hands every page snapshot emitted by the view model to the sheet's adapter,
 * after mapping its items with [RefreshSuspendLambda].
 */
class CitySearchStateCollector(private val sheet: CitiesSheetFragment, continuation: Continuation<Any?>?) :
    SuspendLambda(2, continuation), Function2<CityItem?, Continuation<*>, Any?> {

    private var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each emission gets its own instance holding its item, so a later emission never
        // overwrites an item still being handled.
        val collector = CitySearchStateCollector(sheet, completion as Continuation<Any?>)
        collector.value = value
        return collector
    }

    override fun invoke(value: CityItem?, completion: Continuation<*>): Any? {
        // The call runs straight through on the fresh instance; nothing in invokeSuspend suspends.
        return (create(value, completion) as CitySearchStateCollector).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // The emitted item must be non-null, because this cast throws on null.
        val entry = value as CityItem
        val adapter = sheet.getAdapter()
        val lifecycle = sheet.lifecycle
        adapter.submit(lifecycle, c_2.U(entry, RefreshSuspendLambda(sheet, null)))
        return Unit
    }
}
