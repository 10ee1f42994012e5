/*
 * Places the measured children of a layout inside a box of width by height, driven by the state's
 * progress, centred flag and content padding. Start and end children are centred vertically at the
 * two edges. The top child moves from its resting offset up to minus half its height as progress
 * rises. Middle and bottom children start at the start child's width, and the background goes at
 * the origin.
 */
package app.datastore.ui

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import layout.PaddingValuesImpl
import mathutil.MathUtils
import measure.MeasureScope
import measure.Placeable
import measure.PlacementScope
import unit.Offsets

class PlaceablesLayoutLambda(
    @JvmField val height: Int,
    @JvmField val width: Int,
    @JvmField val startPlaceable: Placeable?,
    @JvmField val endPlaceable: Placeable?,
    @JvmField val middlePlaceable: Placeable,
    @JvmField val topPlaceable: Placeable?,
    @JvmField val bottomPlaceable: Placeable?,
    @JvmField val backgroundPlaceable: Placeable,
    @JvmField val state: ContentLayoutState,
    @JvmField val measureScope: MeasureScope
) : Lambda<Unit>(1), Function1<PlacementScope, Unit> {
    override fun invoke(scope: PlacementScope) {
        val progress = state.progress
        val density = measureScope.density()
        val layoutDirection = measureScope.layoutDirection
        val leftInset = Spacing.horizontalPadding
        val padding = state.contentPadding
        // Top padding times density, rounded; used as the y offset whenever state.centered is
        // false.
        val sheetPeekHeightPx = MathUtils.roundToInt((padding as PaddingValuesImpl).top * density)
        val sheetPeekLeftPaddingPx =
            MathUtils.roundToInt(androidx.compose.foundation.layout.a_2.f(padding, layoutDirection) * density)
        val rightInset = Measures.startInset * density

        val availableHeight = height
        // vertical offsets below centre each placeable within the available height
        startPlaceable?.let { placeable ->
            val x = 0
            // Vertical centring: with height 56 and a child 24 high, (56 - 24) / 2 = 16. A child
            // taller than height gets a negative y.
            val y = MathUtils.roundToInt((1 + 0.0f) * ((availableHeight - placeable.height) / 2.0f))
            PlacementScope.place(scope, placeable, x, y)
        }
        // The end child's right edge sits on width: width 360 and a child 48 wide give x = 312.
        endPlaceable?.let { placeable ->
            val x = width - placeable.width
            val y = MathUtils.roundToInt((1 + 0.0f) * ((availableHeight - placeable.height) / 2.0f))
            PlacementScope.place(scope, placeable, x, y)
        }
        val fabPlacement = state.centered
        topPlaceable?.let { placeable ->
            val sheetPeekTop =
                if (fabPlacement) MathUtils.roundToInt((1 + 0.0f) * ((availableHeight - placeable.height) / 2.0f)) else sheetPeekHeightPx
            val remaining = 1 - progress
            // Blends the resting top with minus half the child's height as progress goes from 0 to
            // 1. With resting top 16, height 20 and progress 0.5: 16 × 0.5 − 10 × 0.5 = 3.
            // placeable.height / 2 is integer division.
            val sheetOffset = sheetPeekTop * remaining - placeable.height / 2 * progress
            // The shift shrinks from the start child's width minus the startInset pixels to 0 as
            // progress reaches 1, and the padding pixels are then added. With no start child, only
            // the padding remains.
            val sheetOffsetX = MathUtils.roundToInt(
                if (startPlaceable == null) 0.0f else (Measures.widthOrZero(startPlaceable) - rightInset) * remaining
            ) + sheetPeekLeftPaddingPx
            val sheetOffsetY = MathUtils.roundToInt(sheetOffset)
            PlacementScope.place(scope, placeable, sheetOffsetX, sheetOffsetY)
        }

        // Keeps the middle child at least half the top child's height down.
        val middleY = Math.max(
            if (fabPlacement) MathUtils.roundToInt((1 + 0.0f) * ((availableHeight - middlePlaceable.height) / 2.0f)) else sheetPeekHeightPx,
            Measures.heightOrZero(topPlaceable) / 2
        )
        PlacementScope.place(scope, middlePlaceable, Measures.widthOrZero(startPlaceable), middleY)
        bottomPlaceable?.let { placeable ->
            val y = if (fabPlacement) MathUtils.roundToInt((1 + 0.0f) * ((availableHeight - placeable.height) / 2.0f)) else sheetPeekHeightPx
            PlacementScope.place(scope, placeable, Measures.widthOrZero(startPlaceable), y)
        }
        PlacementScope.placeAt(
            backgroundPlaceable,
            Offsets.zero,
            0.0f
        )
    }
}
