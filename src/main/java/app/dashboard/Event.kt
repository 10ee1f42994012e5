package app.dashboard

/** One emission of a view model stream, wrapped so that it can be told apart from a repeat of the same value. */
class Event<out T>(val content: T) {
    /** Set once acted on, so a view observing the stream anew (back from the screen it opened) does not act on it again. */
    var handled = false
}
