/*
 * Tracks one pointer per gesture into a SelectionHolder. PointerInputSuspendLambda starts
 * CollectSuspendLambda again for each gesture, and CollectSuspendLambda stores the first down's id
 * and position in owner.anchor and owner.handle, keeping them current until all pointers lift.
 */
package app.ui.state

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

class PointerInputSuspendLambda(
    val owner: SelectionHolder,
) {
    suspend fun invoke(scope: PointerInputScope) {
        scope.awaitEachGesture {
            with(CollectSuspendLambda(owner)) { invoke() }
        }
    }
}

class CollectSuspendLambda(
    val owner: SelectionHolder,
) {
    // Follows the tracked pointer until every pointer is released
    suspend fun AwaitPointerEventScope.invoke() {
        // A down already consumed by another handler still starts tracking.
        val down = awaitFirstDown(requireUnconsumed = false)
        owner.anchor = down.id
        owner.handle = down.position
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            val filter = event.changes.filter { it.pressed }
            val change = filter.firstOrNull {
                it.id == owner.anchor
            } ?: filter.firstOrNull()
            if (change != null) {
                owner.anchor = change.id
                owner.handle = change.position
            }
            if (filter.isEmpty()) {
                // Only anchor is cleared; handle keeps the last pressed position.
                owner.anchor = null
                break
            }
        }
    }
}
