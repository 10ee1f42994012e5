/*
 * Supplies the accessibility semantics of a clickable element. The owner of the node sets the
 * public fields, and each run of applySemantics reads them to set the role, register a click
 * action and, when one is present, a long-click action, marking the element disabled unless merged
 * is true.
 */
package app.ui.state

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.role

internal class ClickableSemanticsNode : Modifier.Node(), SemanticsModifierNode {
    /**
     * Must be assigned before semantics are applied, or reading it throws.
     */
    lateinit var onClick: () -> Unit
    var onLongClick: (() -> Unit)? = null
    var role: Role? = null
    var text: String? = null
    var hintText: String? = null
    var merged = false

    override val shouldClearDescendantSemantics: Boolean
        get() = false

    override val shouldMergeDescendantSemantics: Boolean
        get() = true

    override fun SemanticsPropertyReceiver.applySemantics() {
        this@ClickableSemanticsNode.role?.let { role = it }
        onClick(text) {
            this@ClickableSemanticsNode.onClick()
            true
        }
        if (this@ClickableSemanticsNode.onLongClick != null) {
            onLongClick(hintText) {
                // The field is read again when the action fires, so a later reassignment is used;
                // if it was cleared to null, the action does nothing yet still reports the event
                // as handled.
                val safeOnLongClick = this@ClickableSemanticsNode.onLongClick
                safeOnLongClick?.invoke()
                true
            }
        }
        if (!merged) {
            disabled()
        }
    }
}
