package app.ads2

/** Callback that ignores the boolean result it receives. */
object BooleanResultCallback : (Boolean) -> Unit {
    /**
     * As an object it is one shared instance with no state, so every caller can reuse it.
     */
    override fun invoke(value: Boolean) {}
}
