/*
 * Iterates one of several sources and returns each element as Any?: SparseArray values in index
 * order, primitive arrays, an AbstractList or an object array. Each constructor records a kind
 * code, and hasNext and next branch on it to cast source and read the element at position. Byte,
 * int, long and short elements are returned as their unsigned counterparts, not as the signed
 * values stored.
 */
package app.iterators

import android.util.SparseArray
/* Left out: import of the Compose internals below; see README
import androidx.compose.runtime.collection.IdentityArraySet
*/

import java.util.NoSuchElementException

/** A read-only iterator over one of several kinds of sources, chosen by [kind]. */
open class ArrayIterator : Iterator<Any?> {
    /**
     * Index of the next element to return; starts at 0 and rises by one per element returned.
     */
    private var position = 0
    private val kind: Int
    private val source: Any?

    constructor(source: Any?, kind: Int) : super() {
        // Only this constructor yields kind 0 (SparseArray) or 6 (AbstractList). Source must match
        // kind, or the casts in hasNext and next throw ClassCastException, and any kind without
        // its own branch is read as an Array.
        this.kind = kind
        this.source = source
    }

    constructor(array: ByteArray) : super() {
        this.kind = 2
        this.source = array
    }

    constructor(array: IntArray) : super() {
        this.kind = 3
        this.source = array
    }

    constructor(array: LongArray) : super() {
        this.kind = 4
        this.source = array
    }

    constructor(array: Array<out Any?>) : super() {
        this.kind = 7
        this.source = array
    }

    constructor(array: ShortArray) : super() {
        this.kind = 5
        this.source = array
    }

    override operator fun hasNext(): Boolean =
        when (kind) {
            0 -> position < (source as SparseArray<*>).size()
            /* Left out: Compose internals (IdentityArraySet, internal to Compose runtime, which no registry here serves); see README
            1 -> position < (source as IdentityArraySet<*>).size
            */
            2 -> position < (source as ByteArray).size
            3 -> position < (source as IntArray).size
            4 -> position < (source as LongArray).size
            5 -> position < (source as ShortArray).size
            6 -> position < (source as AbstractList<*>).size
            else -> position < (source as Array<*>).size
        }

    override operator fun next(): Any? =
        when (kind) {
            0 -> (source as SparseArray<*>).valueAt(position++)
            /* Left out: Compose internals (IdentityArraySet, internal to Compose runtime, which no registry here serves); see README
            1 -> (source as IdentityArraySet<*>).values[position++] as Any
            */
            2 -> {
                val index = position
                val bytes = source as ByteArray
                if (index >= bytes.size) {
                    // The bound check runs before position moves, so a failed call leaves position
                    // unchanged, and the message is the index that was tried.
                    throw NoSuchElementException(position.toString())
                }
                position = index + 1
                // The byte's bits are kept but read as unsigned, so a stored -1 is returned as
                // UByte 255.
                bytes[index].toUByte()
            }
            3 -> {
                val index = position
                val ints = source as IntArray
                if (index >= ints.size) {
                    throw NoSuchElementException(position.toString())
                }
                position = index + 1
                // In the same way, -1 becomes UInt 4294967295, and kinds 4 and 5 convert their
                // values by the same rule.
                ints[index].toUInt()
            }
            4 -> {
                val index = position
                val longs = source as LongArray
                if (index >= longs.size) {
                    throw NoSuchElementException(position.toString())
                }
                position = index + 1
                longs[index].toULong()
            }
            5 -> {
                val index = position
                val shorts = source as ShortArray
                if (index >= shorts.size) {
                    throw NoSuchElementException(position.toString())
                }
                position = index + 1
                shorts[index].toUShort()
            }
            6 -> {
                // Checks hasNext first, so an exhausted list throws before position moves.
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                (source as AbstractList<*>).get(position++)
            }
            else -> {
                try {
                    (source as Array<*>)[position++]
                } catch (e: ArrayIndexOutOfBoundsException) {
                    position--
                    throw NoSuchElementException(e.message)
                }
            }
        }
}
