/*
 * Installs tap and press handling on a pointer input area: it records the area's centre on
 * owner.interactionData, then passes press and tap callbacks built on the same owner to
 * TapAndPressGestureLambda.
 */
package app.ui.state

import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntOffset
import app.ui.callbacks.NodeActionLambda
import app.ui.gestures.TapAndPressGestureLambda
import kotlinx.coroutines.coroutineScope

class SizeUpdateSuspendLambda(
    val owner: ChangePageBinding,
) {
    suspend fun invoke(scope: PointerInputScope) {
        // Store the centre of the input area on the owner
        val size = scope.size
        // Halves use integer division: a 101 by 50 area gives (50, 25), which is stored as
        // Offset(50f, 25f).
        val center = IntOffset(size.width / 2, size.height / 2)
        owner.interactionData.centreOffset = Offset(center.x.toFloat(), center.y.toFloat())
        val onPress = PressSuspendLambda(owner)
        val onTap = NodeActionLambda(owner, 8)
        val pressScope = PressGestureScopeImpl(scope)
        // invoke stays suspended until all work started in this scope completes.
        coroutineScope {
            TapAndPressGestureLambda(scope, onPress, onTap, pressScope).invoke(this)
        }
    }
}
