package app.dashboard

/** One emission of a view model stream, wrapped so that it can be told apart from a repeat of the same value. */
class Event<out T>(val content: T)
