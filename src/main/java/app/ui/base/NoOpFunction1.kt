package app.ui.base

/** Callback that ignores its argument. */
object NoOpFunction1 : Function1<Any?, Unit> { override fun invoke(p1: Any?) {} }
