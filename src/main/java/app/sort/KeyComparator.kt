/*
 * Orders values in one of two ways. With kind 0 it sorts descending by an Int extracted through
 * data. Otherwise it tries a series of selectors in turn until one differs, with null sorting
 * before non-null.
 */
package app.sort

class KeyComparator(val data: Any, val kind: Int) : Comparator<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any, b: Any): Int {
        return when (kind) {
            0 -> (data as ValueSelector<Any, Int>).extract(b) - (data as ValueSelector<Any, Int>).extract(a)
            else -> {
                for (selector in data as Array<(Any) -> Comparable<*>?>) {
                    val result = compareValues(selector(a), selector(b))
                    if (result != 0) return result
                }
                return 0
            }
        }
    }
}
