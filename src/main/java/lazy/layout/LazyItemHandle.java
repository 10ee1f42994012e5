/*
 * cancel runs at most once: it marks the handle disposed first. If a slot is attached and its node
 * is still precomposed, it shifts one node from the precomposed count to the reusable count, moves
 * that node within the root's children and lets the state dispose or reuse from there.
 */
package lazy.layout;

import androidx.compose.ui.node.a_2;

import subcompose.SlotHandle;
import subcompose.SubcomposeState;

/** Handle for a precomposed item; cancel() releases its precomposed node. */
public final class LazyItemHandle implements Cancellable {
    public final int index;
    public final long key;
    public SlotHandle slot;
    public boolean disposed;

    public LazyItemHandle(int index, long key) {
        this.index = index;
        this.key = key;
    }

    @Override public void cancel() {
        if (disposed) return;
        disposed = true;
        SlotHandle h = slot;
        if (h != null) {
            SubcomposeState state = h.state;
            state.ensureConsistent();
            a_2 node = (a_2) state.precomposedNodes.remove(h.slotId);
            if (node != null) {
                if (state.precomposedCount <= 0) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                a_2 root = state.root;
                int nodeIndex = root.p().indexOf(node);
                int childCount = root.p().size();
                int precomposed = state.precomposedCount;
                // The node must lie in the trailing precomposed block: with 10 children and 2
                // precomposed, only indices 8 and 9 pass.
                if (nodeIndex < childCount - precomposed) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                // Counts change before reuseStart is computed. Starting from 2 precomposed and 1
                // reusable among 10 children, the node goes to index 10 - 1 - 2 = 7.
                state.reusableCount++;
                precomposed--;
                state.precomposedCount = precomposed;
                // move the node to the start of the reusable section
                int reuseStart = root.p().size() - state.precomposedCount - state.reusableCount;
                root.l = true;
                root.G(nodeIndex, reuseStart, 1);
                root.l = false;
                state.disposeOrReuseFrom(reuseStart);
            }
        }
        slot = null;
    }
}
