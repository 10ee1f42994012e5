/*
 * Walks the values of a SparseIntArray in index order, or the elements of an IntArray, as an
 * IntIterator. The constructor used stores one source, leaves the other null and sets kind, and
 * hasNext and nextInt branch on kind.
 */
package app.iterators

import android.util.SparseIntArray
import java.util.NoSuchElementException

import kotlin.collections.IntIterator

/** An [IntIterator] over the int values of a [SparseIntArray] or over an [IntArray]. */
class ArrayIntIterator : IntIterator {
    constructor(seq: SparseIntArray) : super() {
        this.array = null
        this.sequence = seq
        this.kind = 0
    }

    constructor(array: IntArray) : super() {
        this.array = array
        this.sequence = null
        this.kind = 1
    }

    private var position = 0
    private val array: IntArray?
    private val sequence: SparseIntArray?
    private val kind: Int

    override fun hasNext(): Boolean =
        when (kind) {
            0 -> position < sequence!!.size()
            else -> position < array!!.size
        }

    override fun nextInt(): Int =
        when (kind) {
            0 -> sequence!!.valueAt(position++)
            else -> {
                try {
                    array!![position++]
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // The post-increment has already moved position past the end, so it is stepped
                    // back before rethrowing, and repeated calls keep failing at the same index.
                    position--
                    throw NoSuchElementException(e.message)
                }
            }
        }
}
