/*
 * Shared callback that takes no arguments and does nothing.
 */
package app.ui.base

object NoOpFunction0 : Function0<Unit> { override fun invoke() {} }
