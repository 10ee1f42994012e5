/*
 * A read-only list iterator over a persistent vector. Positions below the trie size go to a
 * TrieIterator, and the rest are read from the tail array.
 */
package app.vector.iter

import java.util.NoSuchElementException

class PersistentVectorIterator(
    root:  Array<Any?>,
    index: Int,
    val tail: Array<Any?>,
    size: Int,
    level: Int,
) : PersistentVectorBaseIterator(index, size) {
    val trie: TrieIterator

    init {
        // Elements below this index live in the trie, the rest in the tail.
        val trieSize = size - 1 and 31.inv()
        val trieIndex = if (index > trieSize) trieSize else index
        this.trie = TrieIterator(root, trieIndex, trieSize, level)
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val trie = trie
        return if (trie.hasNext()) {
            index++
            trie.next()
        } else {
            val tail = tail
            // The tail offset is the position minus the trie size. For example, size 40 puts 32
            // elements in the trie, and index 35 reads tail[3].
            val index = index++
            tail[index - trie.size]
        }
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        return if (index > trie.size) {
            index--
            tail[index - trie.size]
        } else {
            index--
            trie.previous()
        }
    }
}
