/*
 * Iterates the full blocks of a persistent vector's trie. path keeps one node per level, from the
 * root at path[0] down to the leaf array at path[level - 1] that holds the current element. next
 * and previous move index and then refresh only the lower part of the path through shiftPath.
 */
package app.vector.iter

import com.bumptech.glide.c_2
import java.util.NoSuchElementException

class TrieIterator(
    root: Array<Any?>,
    index: Int,
    size: Int,
    level: Int,
) : PersistentVectorBaseIterator(index, size) {
    var level = level
    var path: Array<Any?> = arrayOfNulls<Any>(level)
    // True while the iterator stands at the end of the trie.
    var shifted = index == size

    init {
        path[0] = root
        // fillPath reads each level from the one above it, so path[0] must hold the root first. At
        // the end position the path is built for the last element, index - 1.
        fillPath(index - if (shifted) 1 else 0, 1)
    }

    fun currentElement(): Any? {
        // The low five bits pick the slot in the leaf, so index 37 reads slot 5.
        val leafIndex = index and 31
        val dst = path[level - 1]
        return (dst as  Array<Any?>)[leafIndex]
    }

    fun fillPath(index: Int, startLevel: Int) {
        var shiftVal = (level - startLevel) * 5
        for (i in startLevel until level) {
            val src = path[i - 1]
            path[i] = (src as Array<Any?>)[c_2.Q(index, shiftVal)]
            shiftVal -= 5
        }
    }

    fun shiftPath(shift: Int) {
        var increment = 0
        while (c_2.Q(index, increment) == shift) {
            increment += 5
        }
        if (increment > 0) {
            val levelToDecrement = level - 1 - increment / 5
            fillPath(index, levelToDecrement + 1)
        }
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val element = currentElement()
        index++
        if (index == size) {
            shifted = true
            return element
        }
        shiftPath(shift = 0)
        return element
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        index--
        if (shifted) {
            shifted = false
        } else {
            shiftPath(shift = 31)
        }
        return currentElement()
    }
}
