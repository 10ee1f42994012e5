/*
 * Draws a horizontal row of caller content through the Compose runtime, with the branch chosen by
 * type. Types 0 and 2 emit the row layout node inline: they read density, layout direction and
 * view configuration from composition locals, create or reuse the node, set its measure policy and
 * locals, then invoke content in a row scope. Type 1 passes a ProvidedValue for
 * ContentAlphaLocal.local and a type-0 copy of this class to f_2.a. Any other type passes the
 * typography's button style and a type-2 copy to TextStyleProvider.provide. Copies keep modifier,
 * content and id unchanged, so id's bits still reach the inner row.
 */
package app.datastore.ui

import alpha.ContentAlphas
import groups.GroupClosers
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.PaddingValues
import layout.RowMeasurePolicies
import layout.RowScopeInstance
import node.ComposeUiNodes
import platform.CompositionLocals
import platform.ViewConfiguration
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.ProvidedValue
import ui.Alignments
import ui.EmptyModifier
import unit.Density
import unit.LayoutDirection
import updater.NodeUpdater

/**
 * Arity-2 lambda called with a composer and an int flag word n; all four fields are fixed at
 * construction, type selects the branch and id supplies the bits forwarded into the row's flags.
 */
class ComposableContentLambda(
    @JvmField val modifier: PaddingValues,
    @JvmField val content: Function3<Any?, Composer, Int, Unit>,
    @JvmField val id: Int,
    @JvmField val type: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, n: Int) {
        val alignment = Alignments.centerVertically
        val companion = EmptyModifier.instance
        val rowScope = RowScopeInstance.instance
        // Branch 1 ends by composing a type-0 copy and the else branch a type-2 copy, so each of
        // those two layers a provider around one of the row branches.
        when (type) {
            0 -> {
                // nothing changed and the composer allows skipping
                if ((n and 0xb) == 2) {
                    // For n = 2 or n = 6 the masked value is 2 and canSkip decides; n = 3 gives 3,
                    // so the row is emitted again. Returning right after skipToGroupEnd emits no
                    // node.
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The outer modifier is built from EmptyModifier, the padding held in modifier and
                // RowDimensions.height, and is later materialized onto the node.
                val outerModifier = androidx.compose.foundation.layout.b_2.f(
                    androidx.compose.foundation.layout.a_2.h(
                        androidx.compose.foundation.layout.b_2.e(companion, 1.0f),
                        modifier
                    ),
                    RowDimensions.height
                )
                val arrangement = Arrangements.start
                // rowFlags moves bits 19–21 of id to bits 10–12 and always carries 0x1b0: id = 0
                // gives 0x1b0 (432), and id = 1 shl 19 gives 0x5b0 (1456).
                val rowFlags = ((id shr 9) and 0x1c00) or 0x1b0
                val composerImpl = composer as ComposerImpl
                // row layout node emitted inline
                composerImpl.startReplaceableGroup(693286680)
                // The measure policy combines the start arrangement with centre-vertical alignment
                // and is built before the node is started, so it can be set on whichever node is
                // created or reused.
                val measurePolicy = RowMeasurePolicies.measurePolicy(arrangement, alignment, composer)
                composerImpl.startReplaceableGroup(-1323940314)
                // The locals are read here, inside the open groups, and each cast throws if a
                // local holds a value of another type.
                val density = composerImpl.consume(CompositionLocals.localDensity) as Density
                val layoutDirection = composerImpl.consume(CompositionLocals.localLayoutDirection) as LayoutDirection
                val viewConfiguration = composerImpl.consume(CompositionLocals.localViewConfiguration) as ViewConfiguration
                val factory = ComposeUiNodes.constructor
                val materializer = androidx.compose.ui.layout.a_2.m(outerModifier)
                // layoutFlags is always 6: rowFlags only has bits 4, 5, 7, 8 and 10–12, and
                // shifting them left by 3 moves every one outside 0x70, so the masked term is 0.
                val layoutFlags = ((((rowFlags shl 3) and 0x70) shl 9) and 0x1c00) or 6
                // The node is emitted only when the composer's applier is an Applier; otherwise
                // e_2.P is called and the branch ends with NullPointerException before any node is
                // started.
                if (composerImpl.applier !is Applier<*>) {
                    com.bumptech.glide.e_2.P()
                    throw NullPointerException()
                }
                // startReusableNode must come before createNode or useNode. While inserting, a
                // node is built from ComposeUiNodes.constructor; otherwise the node already in
                // this slot is reused.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                composerImpl.nodeExpected = false
                // These setters act on the node just started, so they must stay after createNode
                // or useNode; each value is paired with its ComposeUiNodes setter.
                NodeUpdater.set(composer, measurePolicy, ComposeUiNodes.setMeasurePolicy)
                NodeUpdater.set(composer, density, ComposeUiNodes.setDensity)
                NodeUpdater.set(composer, layoutDirection, ComposeUiNodes.setLayoutDirection)
                // The materializer receives the flags (6 shr 3) and 0x70, which is 0.
                materializer.invoke(
                    org.bouncycastle.jcajce.provider.asymmetric.a_2.q(
                        composer,
                        viewConfiguration,
                        ComposeUiNodes.setViewConfiguration,
                        composerImpl,
                        composer
                    ),
                    composer,
                    (layoutFlags shr 3) and 0x70
                )
                composerImpl.startReplaceableGroup(2058660585)
                composerImpl.startReplaceableGroup(-678309503)
                // With layoutFlags 6, (6 shr 9) and 0xa is 0, so the test fails and content is
                // invoked in the row scope.
                if (((layoutFlags shr 9) and 0xa) == 2 && composerImpl.canSkip()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // Content flags move rowFlags bits 10–12 down to bits 4–6 and add 6: rowFlags
                    // 432 gives 6, and 1456 gives 22.
                    content.invoke(rowScope, composer, ((rowFlags shr 6) and 0x70) or 6)
                }
                // closeGroups and end balance the group and node starts above. The composer tracks
                // these as a nested stack, so adding or removing a start here needs a matching
                // change to this closing sequence.
                GroupClosers.closeGroups(composerImpl, false, false, true, false)
                composerImpl.end(false)
            }
            1 -> {
                if ((n and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // A single ProvidedValue binds ContentAlphaLocal.local to
                // ContentAlphas.resolve(composer), and the content is a type-0 copy wrapped by
                // f_2.z with 1296061040, so branch 0 draws the row.
                com.bumptech.glide.f_2.a(
                    arrayOf<ProvidedValue<*>>(ContentAlphaLocal.local.provides(ContentAlphas.resolve(composer))),
                    com.bumptech.glide.f_2.z(composer, 1296061040, ComposableContentLambda(modifier, content, id, 0)),
                    composer,
                    56
                )
            }
            2 -> {
                if ((n and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Type 2 differs from type 0 only in this modifier (MinimumSizes width and height,
                // then the padding), the spaceBetween arrangement and which id bits are taken.
                val outerModifier = androidx.compose.foundation.layout.a_2.h(
                    androidx.compose.foundation.layout.b_2.a(companion, MinimumSizes.minWidth, MinimumSizes.minHeight),
                    modifier
                )
                val arrangement = Arrangements.spaceBetween
                // Here id shr 18 moves id bits 28–30 into rowFlags bits 10–12; the rest of the
                // flag arithmetic, including layoutFlags = 6, is the same as in type 0.
                val rowFlags = ((id shr 18) and 0x1c00) or 0x1b0
                val composerImpl = composer as ComposerImpl
                // row layout node emitted inline
                composerImpl.startReplaceableGroup(693286680)
                val measurePolicy = RowMeasurePolicies.measurePolicy(arrangement, alignment, composer)
                composerImpl.startReplaceableGroup(-1323940314)
                val density = composerImpl.consume(CompositionLocals.localDensity) as Density
                val layoutDirection = composerImpl.consume(CompositionLocals.localLayoutDirection) as LayoutDirection
                val viewConfiguration = composerImpl.consume(CompositionLocals.localViewConfiguration) as ViewConfiguration
                val factory = ComposeUiNodes.constructor
                val materializer = androidx.compose.ui.layout.a_2.m(outerModifier)
                val layoutFlags = ((((rowFlags shl 3) and 0x70) shl 9) and 0x1c00) or 6
                if (composerImpl.applier !is Applier<*>) {
                    com.bumptech.glide.e_2.P()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                composerImpl.nodeExpected = false
                NodeUpdater.set(composer, measurePolicy, ComposeUiNodes.setMeasurePolicy)
                NodeUpdater.set(composer, density, ComposeUiNodes.setDensity)
                NodeUpdater.set(composer, layoutDirection, ComposeUiNodes.setLayoutDirection)
                materializer.invoke(
                    org.bouncycastle.jcajce.provider.asymmetric.a_2.q(
                        composer,
                        viewConfiguration,
                        ComposeUiNodes.setViewConfiguration,
                        composerImpl,
                        composer
                    ),
                    composer,
                    (layoutFlags shr 3) and 0x70
                )
                composerImpl.startReplaceableGroup(2058660585)
                composerImpl.startReplaceableGroup(-678309503)
                if (((layoutFlags shr 9) and 0xa) == 2 && composerImpl.canSkip()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    content.invoke(rowScope, composer, ((rowFlags shr 6) and 0x70) or 6)
                }
                GroupClosers.closeGroups(composerImpl, false, false, true, false)
                composerImpl.end(false)
            }
            else -> {
                if ((n and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The button style is read from the typography local, and the cast throws if the
                // local holds another type. It is handed with a type-2 copy, wrapped by f_2.z with
                // -630330208, to TextStyleProvider.provide.
                val typographyLocal = TypographyLocals.localTypography
                TextStyleProvider.provide(
                    ((composer as ComposerImpl).consume(typographyLocal) as Typography).button,
                    com.bumptech.glide.f_2.z(composer, -630330208, ComposableContentLambda(modifier, content, id, 2)),
                    composer,
                    48
                )
            }
        }
    }
}
