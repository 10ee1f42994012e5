/*
 * Walks a PersistentVectorBuilder as a mutable list iterator. Full leading blocks of 32 are read
 * through a TrieIterator and the rest from the builder's tail. add, remove and set write through
 * the builder, save its modCount again and call resetTrie, so that later reads use the builder's
 * current root and tail. lastIndex holds the position of the last element returned, and it is -1
 * when set and remove are not allowed.
 */
package app.vector.iter

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

class PersistentVectorBuilderIterator(
    val builder: PersistentVectorBuilder,
    index: Int,
) : PersistentVectorBaseIterator(index, builder.builderSize()), MutableListIterator<Any?> {
    var trieIterator: TrieIterator? = null
    var modCount: Int = builder.modCount()
    var lastIndex = -1

    init {
        resetTrie()
    }

    fun checkForModification() {
        // If the builder's modCount differs from the one saved at creation or at this iterator's
        // last write, every call fails.
        if (modCount != builder.modCount()) throw ConcurrentModificationException()
    }

    override fun add(element: Any?) {
        checkForModification()
        builder.add(index, element)
        // Moving past the inserted element means the next call to next skips it, while previous
        // would return it.
        index++
        size = builder.builderSize()
        modCount = builder.modCount()
        lastIndex = -1
        resetTrie()
    }

    fun resetTrie() {
        val root = builder.root
        if (root == null) {
            trieIterator = null
            return
        }

        // Rounds size - 1 down to a multiple of 32. A builder of 70 elements has 64 in the trie
        // and 6 in the tail, and a builder of 32 has all 32 in the tail.
        val tailSize = builder.size - 1 and 31.inv()
        val trieIndex = index.coerceAtMost(tailSize)

        val rootLevel = builder.shift / 5 + 1
        val trie = trieIterator
        if (trie == null) {
            trieIterator = TrieIterator(root, trieIndex, tailSize, rootLevel)
            return
        }

        // Reuse the existing trie iterator for the new position.
        trie.index = trieIndex
        trie.size = tailSize
        trie.level = rootLevel
        if (trie.path.size < rootLevel) trie.path = arrayOfNulls(rootLevel)
        trie.path[0] = root
        trie.shifted = trieIndex == tailSize
        trie.fillPath(trieIndex - if (trie.shifted) 1 else 0, 1)
    }

    override fun next(): Any? {
        checkForModification()
        if (!hasNext()) throw NoSuchElementException()
        lastIndex = index
        val trie = trieIterator
        return if (trie == null) {
            val tail = builder.tail
            tail[index++]
        } else if (trie.hasNext()) {
            index++
            trie.next()
        } else {
            val tail = builder.tail
            // Past the trie, the tail is indexed from its own start; at size 70, index 66 reads
            // tail[2].
            tail[index++ - trie.size]
        }
    }

    override fun previous(): Any? {
        checkForModification()
        if (!hasPrevious()) throw NoSuchElementException()
        lastIndex = index - 1
        val trie = trieIterator
        return if (trie == null) {
            val tail = builder.tail
            index--
            tail[index]
        } else {
            if (index > trie.size) {
                val tail = builder.tail
                index--
                tail[index - trie.size]
            } else {
                index--
                trie.previous()
            }
        }
    }

    override fun remove() {
        checkForModification()
        if (lastIndex == -1) throw IllegalStateException()
        builder.removeAt(lastIndex)
        // After next, lastIndex is index - 1, so the cursor steps back onto the removed slot.
        // After previous the two are equal and index stays where it is.
        if (lastIndex < index) {
            index = lastIndex
        }
        size = builder.builderSize()
        modCount = builder.modCount()
        lastIndex = -1
        resetTrie()
    }

    override fun set(element: Any?) {
        checkForModification()
        if (lastIndex == -1) throw IllegalStateException()
        builder[lastIndex] = element
        modCount = builder.modCount()
        resetTrie()
    }
}
