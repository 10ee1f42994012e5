/*
 * Draws an indication over content: the content is drawn first, then a black rectangle covering
 * the whole area at 30% alpha while pressed, or at 10% while hovered or focused. Pressed wins when
 * both hold.
 */
package app.ui.state

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class StateOverlayIndicator(
    private val isPressed: State<Boolean>,
    private val isHovered: State<Boolean>,
    private val isFocused: State<Boolean>,
) : IndicationInstance {
    override fun ContentDrawScope.draw() {
        drawContent()
        if (isPressed.value) {
            drawRect(Color.Black.copy(alpha = 0.3f), size = size)
        } else if (isHovered.value || isFocused.value) {
            drawRect(Color.Black.copy(alpha = 0.1f), size = size)
        }
    }
}
