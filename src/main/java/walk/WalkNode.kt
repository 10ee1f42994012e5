package walk

import java.io.File

// Base node of the file walk: yields the entries below [root] one at a time
abstract class WalkNode(val root: File) {
    /**
     * Returns null once this node has nothing more to give; the iterator then pops it.
     */
    abstract fun step(): File?
}
