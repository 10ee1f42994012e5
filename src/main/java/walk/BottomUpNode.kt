/*
 * Yields one directory's entries in post-order. The first step calls onEnter and lists the
 * children, each later step returns the next child, then the directory itself, then onLeave is
 * called and null returned. If onEnter returns false, the node yields nothing. If listing fails,
 * onFail gets an AccessDeniedException and only the directory itself is yielded.
 */
package walk

import java.io.File
import kotlin.io.AccessDeniedException

class BottomUpNode(private val walker: FileWalkIterator, root: File) : DirectoryNode(root) {
    private var visited = false
    private var children: Array<File>? = null
    private var index = 0
    private var failed = false

    override fun step(): File? {
        if (!failed && children == null) {
            if (walker.walk.onEnter?.invoke(root) == false) return null
            children = root.listFiles()
            if (children == null) {
                walker.walk.onFail?.invoke(root, AccessDeniedException(root))
                failed = true
            }
        }
        val localChildren = children
        if (localChildren != null && index < localChildren.size) {
            return localChildren[index++]
        }
        if (!visited) {
            visited = true
            return root
        }
        walker.walk.onLeave?.invoke(root)
        return null
    }
}
