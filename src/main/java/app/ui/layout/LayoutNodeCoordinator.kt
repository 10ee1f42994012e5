/*
 * Acts as the innermost coordinator of a layout node, where work on the node hands off to its
 * children and its policies. Hit testing walks the children from last to first and stops at the
 * first one hit, unless a pointer input node on that child shares input with its siblings. Drawing
 * walks the children from first to last. Measuring resets a marker on each child, then runs the
 * node's measure policy with this coordinator as the scope and stores the result. Alignment lines
 * come from the lookahead delegate if one exists, otherwise from a layout pass run in alignment
 * mode.
 */
package app.ui.layout

import androidx.compose.ui.node.LayoutNode
import collection.ObjectVector
import common.HitTestSourceImpl
import graphics.ColorConstants
import graphics.DrawCanvas
import measuring.AlignmentLineKey
import measuring.MeasuredPlaceable
import modifier.ModifierNode
import platform.OwnerView

/**
 * Exposes its modifier holder as its layout modifier and creates a lookahead delegate later if
 * none was made at construction.
 */
class LayoutNodeCoordinator(layoutNode: LayoutNode) : BaseCoordinator(layoutNode) {

    /** Modifier holder */
    val modifierHolder: TailNode = TailNode().apply {
        // With no child kinds recorded, the check on bit 0x10 in hitTestChildren finds nothing
        // below this holder.
        aggregateChildKindSet = 0
        // Ties the holder to this coordinator as it is built, before any pass can reach it.
        coordinator = this@LayoutNodeCoordinator
    }

    /** Created up front only when the layout node has a lookahead root. */
    override var lookaheadDelegate: LookaheadDelegate? =
        if (layoutNode.c != null) CoordinatorLookaheadDelegate(this) else null

    /**
     * Returns the same holder on every read, not a new node.
     */
    override val layoutModifier: ModifierNode
        get() = modifierHolder

    /**
     * Leaves an existing delegate in place, so repeated calls keep the one created first.
     */
    override fun ensureLookaheadDelegate() {
        if (lookaheadDelegate == null) {
            lookaheadDelegate = CoordinatorLookaheadDelegate(this)
        }
    }

    override fun hitTestChildren(
        hitTestSource: HitTestSource,
        pointerPosition: Long,
        hitTestResult: HitTestResult,
        isTouchEvent: Boolean,
        isInLayer: Boolean
    ) {
        // Copied because a hit found only in the widened touch area turns the flag off for the
        // children.
        var inLayer = isInLayer
        // Kind 0 sends each child through its own hit test; any other kind goes straight to the
        // child's outer coordinator with the semantics source.
        val sourceKind = (hitTestSource as HitTestSourceImpl).kind

        // Kind 0 always tests the children; any other kind is stopped when the node blocks child hit tests.
        val isHit = if (sourceKind != 0 && layoutNode.o()?.blocksChildHitTest == true) {
            false
        } else if (isPointerInBounds(pointerPosition)) {
            // Inside the bounds counts as a direct hit, and the in-layer flag passes through
            // unchanged.
            true
        } else if (isTouchEvent &&
            distanceInMinimumTouchTarget(pointerPosition, minimumTouchTargetSize()).isFinite()
        ) {
            // A hit in the extended touch area never counts as in-layer.
            inLayer = false
            true
        } else {
            false
        }

        if (isHit) {
            // Saved so the depth changes made while testing children are undone on every path out
            // of the loop.
            val savedHitDepth = hitTestResult.hitDepth
            val children = layoutNode.u()
            val size = children.size
            // Without this guard the do-while would read index -1 on an empty list.
            if (size > 0) {
                val content = children.content
                var index = size - 1
                // Children are visited from the topmost one down.
                childLoop@ do {
                    val child = content[index] as LayoutNode
                    if (child.D()) {
                        val nodes = child.w
                        when (sourceKind) {
                            0 -> child.w(pointerPosition, hitTestResult, isTouchEvent, inLayer)
                            else -> {
                                // The pointer is converted into the child's coordinate space
                                // before its outer coordinator tests it.
                                val childPointerPosition = nodes.outer.fromParentPosition(pointerPosition)
                                // The fourth argument is true here whatever isTouchEvent was.
                                nodes.outer.hitTest(
                                    BaseCoordinator.semanticsSource,
                                    childPointerPosition,
                                    hitTestResult,
                                    true,
                                    inLayer
                                )
                            }
                        }
                        // High 32 bits hold the distance as float bits, low 32 bits the in-layer flag.
                        val packedDistance = hitTestResult.packedHitDistance()
                        // Worked case: packed 0xBF800000_00000001 gives distance -1.0 and flag 1,
                        // so the child counts as hit. A distance of 0.5 or a flag of 0 lets the
                        // loop move on to the next child.
                        if (Float.fromBits((packedDistance shr 32).toInt()) < 0.0f &&
                            (packedDistance and 0xffffffffL).toInt() != 0
                        ) {
                            // The child was hit: keep testing siblings only if one of its
                            // pointer input nodes shares pointer input with them.
                            val headNode = nodes.outer.headOfKind(NodeKind.of(16)) ?: break@childLoop
                            // The walk follows child links from the head node; bit 0x10 is the
                            // same kind that NodeKind.of(16) looks up.
                            var node: ModifierNode = headNode.node
                            // An unattached head throws here rather than being walked.
                            if (!node.isAttached) {
                                throw IllegalStateException("visitLocalDescendants called on an unattached node")
                            }
                            // If no node below the head carries bit 0x10, the walk is skipped and
                            // the search stops at this child.
                            if ((node.aggregateChildKindSet and 0x10) != 0) {
                                while (true) {
                                    node = node.child ?: break
                                    if ((node.kindSet and 0x10) != 0) {
                                        var current: ModifierNode? = node
                                        // Delegates are walked depth-first with an explicit stack,
                                        // which is created only when a node has two or more
                                        // matching delegates.
                                        var stack: ObjectVector? = null
                                        while (current != null) {
                                            if (current is PointerInputNode) {
                                                if (current.sharePointerInputWithSiblings()) {
                                                    // Moves hitDepth to the last recorded entry and goes
                                                    // on to the next sibling instead of stopping.
                                                    hitTestResult.hitDepth = hitTestResult.size - 1
                                                    continue@childLoop
                                                }
                                            } else if ((current.kindSet and 0x10) != 0 && current is DelegatingNode) {
                                                // Counts matching delegates. The first becomes
                                                // current directly; from the second on, current and
                                                // each further match are pushed onto the stack.
                                                var delegate = current.delegate
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x10) != 0) {
                                                        if (++count == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = ObjectVector()
                                                                @Suppress("UNCHECKED_CAST")
                                                                stack.content = arrayOfNulls<ModifierNode>(16) as Array<Any?>
                                                                stack.size = 0
                                                            }
                                                            if (current != null) {
                                                                stack.add(current)
                                                                current = null
                                                            }
                                                            stack.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                // With exactly one match, the loop runs again on
                                                // that delegate without using the stack.
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            // With zero matches, or several, the walk continues
                                            // from a node taken off the stack.
                                            current = NodeTraversal.pop(stack)
                                        }
                                    }
                                }
                            }
                            // Reached when no pointer input node on the hit child shares input
                            // with siblings, so the earlier siblings are never tested.
                            break@childLoop
                        }
                    }
                } while (--index >= 0)
            }

            // Restores the depth saved before the children were tested.
            hitTestResult.hitDepth = savedHitDepth
        }
    }

    /**
     * Returns the line's position, or Int.MIN_VALUE when the last calculation holds no entry for
     * it.
     */
    override fun calculateAlignmentLine(alignmentLine: AlignmentLineKey): Int {
        val delegate = lookaheadDelegate
        val position: Int
        if (delegate != null) {
            position = delegate.calculateAlignmentLine(alignmentLine)
        } else {
            val measurePassDelegate = layoutNode.x.measurePassDelegate
            val usageRecorded = measurePassDelegate.alignmentUsageRecorded
            val alignmentLines = measurePassDelegate.alignmentLines
            // Records use only once. If layoutState is 1, the line is marked as used during parent
            // measurement, and dirty lines also schedule a layout for alignment. Any other state
            // marks use during parent layout.
            if (!usageRecorded) {
                val layoutDelegate = measurePassDelegate.layoutDelegate
                if (layoutDelegate.layoutState == 1) {
                    alignmentLines.usedDuringParentMeasurement = true
                    if (alignmentLines.dirty) {
                        layoutDelegate.layoutPending = true
                        layoutDelegate.layoutPendingForAlignment = true
                    }
                } else {
                    alignmentLines.usedDuringParentLayout = true
                }
            }
            // The flag is set only around layoutChildren so placements made for alignment can be
            // told apart, and it is cleared right after.
            measurePassDelegate.innerCoordinator().isPlacingForAlignment = true
            measurePassDelegate.layoutChildren()
            measurePassDelegate.innerCoordinator().isPlacingForAlignment = false
            // Example: if the last calculation has no value for this line, the cast yields null
            // and the result is Int.MIN_VALUE.
            val value = alignmentLines.lastCalculation.get(alignmentLine) as Int?
            position = value ?: Int.MIN_VALUE
        }
        return position
    }

    /**
     * Draws the children in the reverse of the hit-testing order, then outlines the bounds when
     * the owner's showLayoutBounds is set.
     */
    override fun draw(canvas: DrawCanvas) {
        val owner = OwnerLookup.requireOwner(layoutNode)
        val children = layoutNode.u()
        val size = children.size
        if (size > 0) {
            val content = children.content
            var index = 0
            do {
                val child = content[index] as LayoutNode
                if (child.D()) {
                    child.j(canvas)
                }
            } while (++index < size)
        }
        if ((owner as OwnerView).showLayoutBounds) {
            drawBorder(canvas, layoutBoundsPaint)
        }
    }

    /**
     * All four intrinsic queries share one shape: take the measure policy from the node's
     * intrinsics policy and call it with the policy node's outer coordinator, the result of m()
     * and the given height or width.
     */
    override fun minIntrinsicWidth(height: Int): Int {
        val intrinsicsPolicy = layoutNode.q
        val measurePolicy = intrinsicsPolicy.measurePolicy()
        val policyNode = intrinsicsPolicy.layoutNode
        return measurePolicy.minIntrinsicWidth(policyNode.w.outer, policyNode.m(), height)
    }

    override fun maxIntrinsicWidth(height: Int): Int {
        val intrinsicsPolicy = layoutNode.q
        val measurePolicy = intrinsicsPolicy.measurePolicy()
        val policyNode = intrinsicsPolicy.layoutNode
        return measurePolicy.maxIntrinsicWidth(policyNode.w.outer, policyNode.m(), height)
    }

    override fun minIntrinsicHeight(width: Int): Int {
        val intrinsicsPolicy = layoutNode.q
        val measurePolicy = intrinsicsPolicy.measurePolicy()
        val policyNode = intrinsicsPolicy.layoutNode
        return measurePolicy.minIntrinsicHeight(policyNode.w.outer, policyNode.m(), width)
    }

    override fun maxIntrinsicHeight(width: Int): Int {
        val intrinsicsPolicy = layoutNode.q
        val measurePolicy = intrinsicsPolicy.measurePolicy()
        val policyNode = intrinsicsPolicy.layoutNode
        return measurePolicy.maxIntrinsicHeight(policyNode.w.outer, policyNode.m(), width)
    }

    /**
     * Places this coordinator. A shallow placement stops there, without invalidating alignment
     * lines or telling the measure pass delegate that the node was placed.
     */
    override fun placeAt(
        position: Long,
        zIndex: Float,
        layerBlock: Function1<*, *>?
    ) {
        placeSelf(position, zIndex, layerBlock)
        if (!isShallowPlacing) {
            invalidateAlignmentLines()
            layoutNode.x.measurePassDelegate.onNodePlaced()
        }
    }

    /**
     * Measures with the node's own measure policy and returns this coordinator as the placeable.
     */
    override fun measure(constraints: Long): MeasuredPlaceable {
        // Stores the constraints before the policy runs, and the policy call below also receives
        // them directly.
        setMeasurementConstraints(constraints)
        val children = layoutNode.v()
        val size = children.size
        if (size > 0) {
            val content = children.content
            var index = 0
            do {
                // Reset how each child was measured before running the measure policy again.
                (content[index] as LayoutNode).x.measurePassDelegate.measuredByParent = 3
            } while (++index < size)
        }
        // This coordinator is the scope in which the policy measures the children.
        setMeasureResult(layoutNode.p.measure(this, layoutNode.m(), constraints))
        onMeasured()
        return this
    }

    companion object {
        /** Paint used to outline layout bounds when the owner asks for it. */
        val layoutBoundsPaint = androidx.compose.ui.graphics.a_2.e().apply {
            setColor(ColorConstants.layoutBounds)
            setStrokeWidth(1.0f)
            setStyle(1)
        }
    }
}
