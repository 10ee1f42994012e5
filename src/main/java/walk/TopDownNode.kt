/*
 * Yields one directory's entries in pre-order. The first step calls onEnter and, unless it returns
 * false, yields the directory itself. The next step lists the children, and later steps return
 * them one by one. When they run out, or the listing is null or empty, onLeave is called and null
 * returned. A null listing also reports an AccessDeniedException to onFail.
 */
package walk

import java.io.File
import kotlin.io.AccessDeniedException

class TopDownNode(private val walker: FileWalkIterator, root: File) : DirectoryNode(root) {
    private var visited = false
    private var children: Array<File>? = null
    private var index = 0

    override fun step(): File? {
        if (!visited) {
            if (walker.walk.onEnter?.invoke(root) == false) return null
            visited = true
            return root
        }

        val localChildren = children
        // Check if we need to exit the directory
        if (localChildren != null && index >= localChildren.size) {
            walker.walk.onLeave?.invoke(root)
            return null
        }

        if (localChildren == null) {
            children = root.listFiles()
            if (children == null) {
                walker.walk.onFail?.invoke(root, AccessDeniedException(root))
            }
            if (children.isNullOrEmpty()) {
                walker.walk.onLeave?.invoke(root)
                return null
            }
        }

        // Safe return since we know children is not null here
        return children!![index++]
    }
}
