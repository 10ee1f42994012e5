/*
 * Calls BackHandler again with the captured ref, content and changed values and the composer taken
 * from the first argument, with bit 1 set in flags; the second argument is ignored.
 */
package app.ui.callbacks

import backhandler.BackHandlerUi
import kotlin.jvm.internal.Lambda
import runtime.ComposerHandle

/** Re-invokes the back-handler composable with the captured arguments. */
class ForwardingComposable(val ref: Boolean, val content: () -> Any?, val flags: Int, val changed: Int) :
	Lambda<Any?>(2),
	(Any?, Any?) -> Any?
{
	override fun invoke(p1: Any?, p2: Any?): Any? {
		BackHandlerUi.BackHandler(ref, content, p1 as ComposerHandle, flags or 1, changed)
		return Unit
	}
}
