package app.sort

/** Reads the Int key that KeyComparator's kind 0 sorts by; written from that caller. */
fun interface ValueSelector<T, R> {
    fun extract(item: T): R
}
