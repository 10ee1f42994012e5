/*
 * Iterates a FileTreeWalk with a stack of nodes, one per open directory. computeNext steps the top
 * node, and a null result pops it. A child directory within maxDepth gets its own node pushed,
 * which then yields it in its own order. Anything else is returned as the next element. A start
 * that is neither a file nor a directory ends iteration at once.
 */
package walk

import java.io.File
import java.util.ArrayDeque
import kotlin.io.FileTreeWalk
import kotlin.io.FileWalkDirection

class FileWalkIterator(val walk: FileTreeWalk) : AbstractIterator<File>() {
    private val stack = ArrayDeque<WalkNode>()

    init {
        if (walk.start.isDirectory) stack.push(walk.start.createFileNode())
        else if (walk.start.isFile) stack.push(FileNode(walk.start))
        else done()
    }

    fun File.createFileNode(): DirectoryNode = when (walk.direction) {
        FileWalkDirection.TOP_DOWN -> TopDownNode(this@FileWalkIterator, this)
        FileWalkDirection.BOTTOM_UP -> BottomUpNode(this@FileWalkIterator, this)
    }

    override fun computeNext() {
        var nextFileNode: File?

        while (true) {
            val currentNode = stack.peek()
            if (currentNode == null) {
                nextFileNode = null
                break
            }

            nextFileNode = currentNode.step()

            if (nextFileNode == null) {
                // node is exhausted; remove it
                stack.pop()
                continue
            }
            // A node's own root stops the loop so each directory is returned once. With maxDepth
            // 1, the start's children are returned but never entered.
            if (nextFileNode == currentNode.root || !nextFileNode.isDirectory || stack.size >= walk.maxDepth) {
                break
            }
            // Descend into the child directory; its own node yields it
            stack.push(nextFileNode.createFileNode())
        }

        if (nextFileNode != null) setNext(nextFileNode)
        else done()
    }
}
