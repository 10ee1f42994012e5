package app.ui.callbacks

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.activity.d0_2
import androidx.activity.e0_2
import platform.CompositionLocals
import runtime.ComposerHandle
import runtime.ComposerState
import runtime.LocalKey
import seqtools.SequenceBuilders
import seqtools.SequenceOps

/** Looks up the back-press dispatcher owner for the current composition. */
object BackDispatcherLookup {
	@JvmField
	val LocalBackDispatcher: LocalKey = com.bumptech.glide.f_2.B(UuidSupplier.NO_BACK_DISPATCHER)

	/**
	 * The lookup tries the composition local first, then the view tree, then the context chain. It
	 * returns null when none has an owner.
	 */
	@JvmStatic
	fun findBackDispatcher(composer: ComposerHandle): d0_2? {
		val state = composer as ComposerState
		state.startGroup(-2068013981)
		var owner = state.consume(LocalBackDispatcher) as d0_2?
		state.startGroup(1680121597)
		if (owner == null) {
			val view = state.consume(CompositionLocals.localView) as View
			owner = SequenceOps.firstOf(SequenceOps.mapped(SequenceBuilders.sequenceFrom(e0_2.b, view), e0_2.c)) as d0_2?
		}
		// Each endGroup closes the matching startGroup above and must stay balanced with it.
		state.endGroup(false)
		if (owner == null) {
			// unwrap the context until an owner is found; a context that is no wrapper yields none
			var context = state.consume(CompositionLocals.localContext) as Context?
			while (context is ContextWrapper && context !is d0_2) {
				context = context.baseContext
			}
			// After the loop, a ContextWrapper can only be an owner. Any other context ends with
			// null.
			owner = if (context is ContextWrapper) context as d0_2 else null
		}
		state.endGroup(false)
		return owner
	}
}
