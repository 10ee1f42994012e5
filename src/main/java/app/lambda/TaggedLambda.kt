/*
 * Routes one-argument calls to behaviours picked by the integer tag, each working on the captured
 * receiver. invoke(Any?) is the entry point. Some tags finish inside it, and others cast the
 * argument and pass it to a typed helper: transitionSpec, invoke(Float), drawContent,
 * collectTextLayout or invoke(x0). Those helpers switch on the same tag again, so a tag must reach
 * the helper branch that expects its receiver type, or a cast fails. The class keeps no state of
 * its own, and every change it makes lands on the receiver or on the argument.
 */
package app.lambda

import com.microsoft.clarity.models.telemetry.ErrorType
import cq.l_2

import d2.u_2

import i0.c0_2
import i0.g1_2
import i0.j0_2
import i0.n0_2
import i0.s0_2
import i0.t_2

import app.webview.h_2
import app.webview.x_2

import j0.a0_2
import j0.i1_2
import j0.p_2

import java.util.ArrayList

import app.ui.state.p2_2
import app.ui.state.r_2
import app.ui.state.s_2

import k8.z_2

import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.sin

import l0.v0_2

import n2.b0_2
import n2.i_2
import n2.k_2

import o0.f0_2
import o0.y_2

import lazy.layout.d0_2
import lazy.layout.e0_2

import q1.m0_2
import q1.q_2

import t0.o2_2
import t0.r1_2

import u0.f_2
import u0.g_2

import app.dispatch2.h0_2

import app.datastore.ui.d1_2
import app.datastore.ui.o4_2
import app.datastore.ui.u2_2

import wv.j1_2

import z0.s3_2
import z0.w0_2
import z0.x0

/** One function object for several call sites; [tag] selects the behaviour and [receiver] is the captured value. */
class TaggedLambda(val receiver: Any?, val tag: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Picks a spec by which pair of states the segment matches. For tag 5, PreEnter to Visible
     * uses the c of the transition held in receiver.e, Visible to PostExit uses receiver.f, and
     * any other segment gets n0_2.e. Every other tag returns n0_2.d whichever pair matches.
     */
    fun transitionSpec(segment: i1_2): a0_2 {
        val postExit = j0_2.PostExit
        val visible = j0_2.Visible
        val preEnter = j0_2.PreEnter
        return when (tag) {
            5 -> {
                var spec: a0_2? = null
                if (segment.b(preEnter, visible)) {
                    val transition = (receiver as s0_2).e.value as c0_2?
                    if (transition != null) {
                        spec = transition.c
                    }
                } else if (!segment.b(visible, postExit)) {
                    // A segment that matches neither pair, such as Visible to PreEnter, takes
                    // n0_2.e at once without reading the receiver.
                    spec = n0_2.e
                } else {
                    val transition = (receiver as s0_2).f.value as c0_2?
                    if (transition != null) {
                        spec = transition.c
                    }
                }
                // A matched pair whose transition value is null also falls back to n0_2.e, so the
                // result is never null.
                spec ?: n0_2.e
            }

            else -> {
                if (segment.b(preEnter, visible)) {
                    unnamed.Casts.cast((receiver as g1_2).d.value)
                } else if (segment.b(visible, postExit)) {
                    unnamed.Casts.cast((receiver as g1_2).e.value)
                }
                n0_2.d
            }
        }
    }

    /**
     * Tags 13, 23 and any tag without its own case reach the else branch, so their receiver must
     * be an h0_2. A receiver or argument of the wrong type throws ClassCastException before any
     * work is done.
     */
    override fun invoke(arg: Any?): Any? {
        return when (tag) {
            0 -> {
                (receiver as UiState).e.invoke(arg as Exception, ErrorType.ClarityJsInjection)
                Unit
            }

            1 -> {
                val exception = arg as Exception
                val res = receiver as h_2
                // The error is reported before the frames are touched, and one timestamp read
                // afterwards is passed to every frame of every entry in d, so all of them get the
                // same time.
                res.e(exception, ErrorType.FramePictureCapture)
                val currentTimeMillis = System.currentTimeMillis()

                res.d.forEach { entry ->
                    ((entry as i.b_2).a.d as ArrayList<i.j_2>).forEach { frame ->
                        frame.b(currentTimeMillis)
                    }
                }

                Unit

            }

            2 -> {
                // Works as a predicate against the captured value using ==, so it compares with
                // equals. A null argument matches only a null receiver.
                return arg == receiver
            }

            3 -> {
                // An argument with no entry in the map gives z2.i_2 wrapping 0L instead of null.
                val state = (receiver as t_2).d.get(arg) as s3_2?
                return z2.i_2(if (state != null) (state.value as z2.i_2).a else 0L)
            }

            4 -> {
                val vector = arg as p_2

                // Each component is clamped before use, b and a into 0..1 and c and d into
                // -0.5..0.5, and they are passed in the order b, c, d, a. For example, b = 1.3
                // becomes 1.0 and c = -0.8 becomes -0.5.
                val m = q_2.a(
                    androidx.compose.ui.graphics.a_2.a(
                        vector.b.coerceIn(0.0f, 1.0f),
                        vector.c.coerceIn(-0.5f, 0.5f),
                        vector.d.coerceIn(-0.5f, 0.5f),
                        vector.a.coerceIn(0.0f, 1.0f),
                        r1.e_2.t
                    ),
                    receiver as r1.d_2
                )

                q_2(m)
            }

            5, 6 -> {
                transitionSpec(arg as i1_2)
            }

            // The width starts at 1 and becomes ceil(a() * q) unless z2.d_2.b judges q equal to 0.
            // For example, a() = 2.5 and q = 1 give a width of 3.
            7 -> {
                val cacheDrawScope = arg as n1.d_2
                val dropShadowModifier: k0.t_2 = receiver as k0.t_2
                var width = 1.0f
                val result: n1.g_2
                // Needs a non-negative scaled width and a positive minimum dimension. Otherwise
                // only the fallback draw from k0.q_2.b is installed.
                if (cacheDrawScope.a() * dropShadowModifier.q >= 0.0f && p1.f_2.c(cacheDrawScope.a.j()) > 0.0f) {
                    if (!z2.d_2.b(dropShadowModifier.q, 0.0f)) {
                        width = ceil(cacheDrawScope.a() * dropShadowModifier.q)
                    }
                    val minDimension = p1.f_2.c(cacheDrawScope.a.j())
                    val two = 2f
                    // The stroke is capped at half the minimum dimension, rounded up. For a width
                    // of 3 on a 10 x 5 area, the cap is ceil(2.5) = 3, so the stroke is 3,
                    // halfStroke is 1.5, topLeft is (1.5, 1.5) and borderSize is 7 x 2. Since 2 *
                    // 3 > 5, the shape is filled.
                    val strokeWidth = min(width, ceil(minDimension / two))
                    val halfStroke = strokeWidth / two
                    val topLeft = l_2.e(halfStroke, halfStroke)
                    val borderSize = r1_2.k(
                        p1.f_2.d(cacheDrawScope.a.j()) - strokeWidth,
                        p1.f_2.b(cacheDrawScope.a.j()) - strokeWidth
                    )
                    // The stroke covers the whole shape, so it is filled instead
                    val fillArea = two * strokeWidth > p1.f_2.c(cacheDrawScope.a.j())
                    // The outline is built from the current size, the layout direction and the
                    // scope, and its runtime type picks the drawing branch below.
                    val outline = dropShadowModifier.s.c(
                        cacheDrawScope.a.j(),
                        cacheDrawScope.a.layoutDirection,
                        cacheDrawScope
                    )
                    if (outline is q1.c0_2) {
                        val brush = dropShadowModifier.r
                        val roundRect = outline.f
                        // When tv.n0_2.g0 holds for the rounded rect, it is drawn directly through
                        // s_2 with corner radius e. Otherwise the border is built as a path.
                        if (tv.n0_2.g0(outline.f)) {
                            val cornerRadius = roundRect.e
                            val stroke = s1.k_2(strokeWidth, 0.0f, 0, 0, 30)
                            val onDraw = s_2(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke)
                            result = n1.g_2()
                            result.c = onDraw
                            cacheDrawScope.b = result
                        } else {
                            // The path is created lazily, cached on the modifier's p object and
                            // reused on later calls.
                            if (dropShadowModifier.p == null) {
                                dropShadowModifier.p = k0.p_2()
                            }
                            val cache = dropShadowModifier.p!!
                            var path = cache.d
                            if (path == null) {
                                path = androidx.compose.ui.graphics.a_2.f()
                                cache.d = path
                            }
                            val borderPath = path as q1.g_2
                            // Resets the cached path first so that the shape left from an earlier
                            // call does not pile up with the new one.
                            borderPath.c()
                            borderPath.a(roundRect)
                            if (!fillArea) {
                                val insetPath = androidx.compose.ui.graphics.a_2.f()
                                // The inner rect runs from strokeWidth to right or bottom minus
                                // strokeWidth, and each corner radius is reduced through m with
                                // the stroke width. The constructor takes them as e, f, g, h_3.
                                val insetRight = roundRect.b() - strokeWidth
                                val insetBottom = roundRect.a() - strokeWidth
                                val radiusE = androidx.compose.foundation.a_2.m(roundRect.e, strokeWidth)
                                val radiusF = androidx.compose.foundation.a_2.m(roundRect.f, strokeWidth)
                                val radiusH = androidx.compose.foundation.a_2.m(roundRect.h_3, strokeWidth)
                                val radiusG = androidx.compose.foundation.a_2.m(roundRect.g, strokeWidth)
                                insetPath.a(
                                    p1.e_2(
                                        strokeWidth, strokeWidth, insetRight, insetBottom,
                                        radiusE, radiusF, radiusG, radiusH
                                    )
                                )
                                // Cut the inner shape out of the outer one
                                borderPath.b(borderPath, insetPath, 0)
                            }
                            // Filled and cut-out borders share this draw: the path is drawn with
                            // the modifier's brush.
                            val onDraw = x_2(2, borderPath, brush)
                            result = n1.g_2()
                            result.c = onDraw
                            cacheDrawScope.b = result
                        }
                    } else {
                        // Any outline that is neither q1.c0_2 nor q1.b0_2 throws
                        // NoWhenBranchMatchedException.
                        if (outline !is q1.b0_2) {
                            throw NoWhenBranchMatchedException()
                        }
                        val brush = dropShadowModifier.r
                        // A filled shape is drawn from p1.c_2.b over the full size with style
                        // s1.j_2.a. Otherwise the inset rect is stroked from topLeft over
                        // borderSize.
                        val offset = if (fillArea) p1.c_2.b else topLeft
                        val size = if (fillArea) cacheDrawScope.a.j() else borderSize
                        val style: s1.h_2 = if (fillArea) s1.j_2.a else s1.k_2(strokeWidth, 0.0f, 0, 0, 30)
                        val onDraw = r_2(brush, offset, size, style)
                        result = n1.g_2()
                        result.c = onDraw
                        cacheDrawScope.b = result
                    }
                } else {
                    val onDraw = k0.q_2.b
                    result = n1.g_2()
                    result.c = onDraw
                    cacheDrawScope.b = result
                }
                // Every branch stores the same result in cacheDrawScope.b before it is returned.
                result
            }

            8 -> {
                arg as p1.c_2
                // The argument is only cast and never used, and the callback r runs only while p
                // is true.
                val clickableNode: k0.e_2 = receiver as k0.d0_2
                if (clickableNode.p) {
                    clickableNode.r.invoke()
                }
                Unit
            }

            9, 28 -> {
                drawContent(arg as s1.g_2)
                Unit
            }

            10, 15, 20 -> {
                // Tags 10, 15 and 20 return the boxed Float from the float overload.
                invoke((arg as Number).toFloat())
            }

            11 -> {
                (receiver as l0.f_2).i = arg as u_2
                Unit
            }

            12 -> {
                (receiver as v0_2).q.invoke(arg as a2.y_2) as Boolean?
            }

            14 -> {
                // Never completes normally
                unnamed.Casts.cast(arg)
                throw NullPointerException()
            }

            16, 17, 19 -> {
                invoke(arg as x0)
            }

            18 -> {
                val config = arg as l2.v_2
                val state = receiver as m2.a_2
                // Always passes element 18 of l2.t_2.a along with the config and the state.
                l2.r_2.z.a(config, l2.t_2.a[18], state)
                Unit
            }

            21, 22 -> {
                collectTextLayout(arg as MutableList<Any?>)
            }

            24 -> {
                arg as z2.b_2
                // The argument is only cast. The float read from receiver.a.e goes through z_2.s,
                // and zq.f_2.e is called on that with 0.
                val value = ((receiver as d1_2).a.e.value as Number).toFloat()
                z2.g_2(zq.f_2.e(z_2.s(value), 0))
            }

            // Moves by delta, clamps into k..l and adds a sine-eased extra for the overflow. For k
            // = 0, l = 100, g = 95 and delta = 10, newValue is 105, clamped is 100 and overflow is
            // 5. With a = 50 and c = 2, extra = 25 * sin(0.1 * pi / 2) ≈ 3.9, so e ≈ 103.9, f = 5
            // and g = 105.
            25 -> {
                val delta = (arg as Number).toFloat()
                val state = receiver as o4_2
                val newValue = (state.g.value as Number).toFloat() + delta
                val clamped = newValue.coerceIn(state.k, state.l)
                val overflow = newValue - clamped
                val resistance = state.o.value as u2_2?
                var extra = 0.0f
                if (resistance != null) {
                    // A negative overflow uses resistance b and a positive one uses c. A factor of
                    // zero skips the extra term, so no division by zero happens.
                    val factor = if (overflow < 0.0f) resistance.b else resistance.c
                    if (factor != 0.0f) {
                        val basis = resistance.a
                        extra = basis / factor * sin((overflow / basis).coerceIn(-1.0f, 1.0f) * 3.1415927f / 2)
                    }
                }
                state.e.value = clamped + extra
                state.f.value = overflow
                // g keeps the unclamped value, so the next delta builds on the overshoot and not
                // on the clamped position.
                state.g.value = newValue
                Unit
            }

            26 -> {
                val observer = receiver as j1.c0_2
                // Does nothing while h is true. Otherwise it records under a lock on f, and both i
                // and its b must be non-null or !! throws.
                if (!observer.h) {
                    synchronized(observer.f) {
                        val scopeMap = observer.i!!
                        val scope = scopeMap.b!!
                        val token = scopeMap.d
                        var recorded = scopeMap.c
                        // The recorded set is created lazily and registered in scopeMap.f through
                        // D before the first argument is recorded into it.
                        if (recorded == null) {
                            recorded = a1.a_2()
                            scopeMap.c = recorded
                            scopeMap.f.D(scope, recorded)
                        }
                        scopeMap.c(arg, token, scope, recorded)
                    }
                }
                Unit
            }

            // Copies sixteen values from the layer into the scope. The mapping is not in letter
            // order: g and h take A and B, while i to o take t to z.
            27 -> {
                val graphicsScope = arg as q1.y_2
                val layer = receiver as m0_2
                val scope = graphicsScope as q1.j0_2
                scope.a = layer.n
                scope.b = layer.o
                scope.c = layer.p
                scope.d = layer.q
                scope.e = layer.r
                scope.f = layer.s
                scope.i = layer.t
                scope.j = layer.u
                scope.k = layer.v
                scope.l = layer.w
                scope.m = layer.x
                scope.n = layer.y
                scope.o = layer.z
                scope.g = layer.A
                scope.h = layer.B
                scope.p = layer.C
                Unit
            }

            else -> {
                drawContent(arg as s1.g_2)
                Unit
            }
        }
    }

    /**
     * Tag 20 and any other tag that reaches here without tag 10 or 15 take the else branch, which
     * clamps the offset.
     */
    fun invoke(f: Float): Float {
        return when (tag) {
            // Returns f while no clamping happens. When it clamps, it returns the amount actually
            // consumed: a position of 98, f = 5, e = 0 and a maximum of 100 give absolute = 103
            // and newValue = 100, so 2 is returned.
            10 -> {
                val scrollState = receiver as p2_2
                val absolute = scrollState.a.c() + f + scrollState.e
                val newValue = absolute.coerceIn(0.0f, scrollState.d.c().toFloat())
                val changed = absolute != newValue
                val position = scrollState.a
                val consumed = newValue - position.c()
                val consumedInt = z_2.s(consumed)
                // The position advances by z_2.s(consumed), and e keeps the remainder so it is
                // added back on the next call.
                position.d(position.c() + consumedInt)
                // Keep the fractional part for the next call
                scrollState.e = consumed - consumedInt
                if (changed) consumed else f
            }

            15 -> {
                val listState = receiver as f0_2
                // Works on the negated delta. A negative delta goes ahead only if d() is true and
                // a positive one only if c() is true. Otherwise it returns -0.0.
                var delta = -f
                var result = 0.0f
                if ((!(delta < 0.0f) || listState.d()) && (!(delta > 0.0f) || listState.c())) {
                    // Pending scroll e must be within 0.5 on entry, or check throws
                    // IllegalStateException.
                    check(abs(listState.e) <= 0.5f) {
                        "entered drag with non-zero pending scroll: " + listState.e
                    }
                    listState.e += delta
                    // Once pending scroll passes 0.5, k() on the remeasurement gets a chance to
                    // use it, and consumed is whatever it removed from e.
                    if (abs(listState.e) > 0.5f) {
                        val pending = listState.e
                        val remeasurement = listState.l
                        if (remeasurement != null) {
                            (remeasurement as androidx.compose.ui.node.a_2).k()
                        }
                        if (listState.h) {
                            val consumed = pending - listState.e
                            val layoutInfo = listState.g()
                            if (!(layoutInfo.g() as Collection<*>).isEmpty()) {
                                // Consuming a negative amount prefetches the index after the last
                                // visible item, and a positive amount prefetches the one before
                                // the first.
                                val forward = consumed < 0.0f
                                val index = if (forward) {
                                    (st.f_2.o1(layoutInfo.g()) as y_2).a + 1
                                } else {
                                    (st.f_2.f1(layoutInfo.g()) as y_2).a - 1
                                }
                                // An index is prefetched only once and only when it is in range. A
                                // change of direction cancels the previous handle.
                                if (index != listState.i && index >= 0 && index < layoutInfo.e()) {
                                    if (listState.k != forward) {
                                        val previous = listState.j
                                        if (previous != null) {
                                            previous.cancel()
                                        }
                                    }
                                    listState.k = forward
                                    listState.i = index
                                    val constraints = listState.q
                                    val prefetcher = listState.u.a
                                    val handle: p0.a0_2
                                    if (prefetcher != null) {
                                        val scheduler = prefetcher as e0_2
                                        handle = d0_2(index, constraints)
                                        scheduler.e.b(handle)
                                        // The h flag makes sure the scheduler is posted only once,
                                        // however many handles are queued before it runs.
                                        if (!scheduler.h) {
                                            scheduler.h = true
                                            scheduler.d.post(scheduler)
                                        }
                                    } else {
                                        handle = p0.d_2.a
                                    }
                                    listState.j = handle
                                }
                            }
                        }
                    }
                    // Pending scroll that was not used is taken off the result and cleared. If f =
                    // -10 and none is used, the call returns 0; if all of it is used, it returns
                    // -10.
                    if (!(abs(listState.e) <= 0.5f)) {
                        delta -= listState.e
                        listState.e = 0.0f
                    }
                    result = delta
                }
                -result
            }

            else -> {
                // Limits the move so the offset stays within 0..b.c(). With an offset of 90, a
                // maximum of 100 and f = 15, delta becomes 10 and 10 is returned.
                val sliderState = receiver as o2_2
                var delta = f
                val newOffset = sliderState.a.c() + delta
                val max = sliderState.b
                val maxValue = max.c()
                val current = sliderState.a
                if (newOffset > maxValue) {
                    delta = max.c() - current.c()
                } else if (newOffset < 0.0f) {
                    delta = -current.c()
                }
                current.d(current.c() + delta)
                delta
            }
        }
    }

    /**
     * For tag 9 the canvas argument goes unused, tag 28 hands it to onDraw, and every other tag
     * passes it to h0_2's b.
     */
    fun drawContent(g: s1.g_2) {
        when (tag) {
            9 ->
                (receiver as j1_2).d(Unit)

            28 ->
                (receiver as t1.c_2).onDraw(g)

            else ->
                (receiver as h0_2).b.a(g)
        }
    }

    /**
     * For tag 21, it adds w0().n when that is non-null and returns whether it added something. The
     * other branch adds a layout result only when o, i, j and n are all present, and it always
     * returns false.
     */
    fun collectTextLayout(list: MutableList<Any?>): Boolean {
        return when (tag) {
            21 ->
                (receiver as f_2).w0().n?.also { list.add(it) } != null

            else -> {
                val layoutCache = (receiver as g_2).v0()
                var layoutResult: n2.c0_2? = null
                val fontFamilyResolver = layoutCache.o
                if (fontFamilyResolver != null) {
                    val density = layoutCache.i
                    if (density != null) {
                        val text = n2.e_2(layoutCache.a, null, 6)
                        if (layoutCache.j != null && layoutCache.n != null) {
                            // The constraints are derived from the cache's p through z2.a_2.a. The
                            // same value feeds the input and the paragraph, so the two agree.
                            val constraints = z2.a_2.a(layoutCache.p, 0, 0, 0, 0, 10)
                            val placeholders = emptyList<Nothing>()
                            val layoutInput = b0_2(
                                text, layoutCache.b, placeholders, layoutCache.f, layoutCache.e,
                                layoutCache.d, density, fontFamilyResolver, layoutCache.c, constraints
                            )
                            layoutResult = n2.c0_2(
                                layoutInput,
                                i_2(
                                    k_2(text, layoutCache.b, placeholders, density, layoutCache.c),
                                    constraints,
                                    layoutCache.f,
                                    al.a_2.g(layoutCache.d, 2)
                                ),
                                layoutCache.l
                            )
                        }
                    }
                }
                if (layoutResult != null) {
                    list.add(layoutResult)
                }
                false
            }
        }
    }

    /**
     * Each tag wraps its own receiver type in s.c_2 with its own number: 16 uses 2, 17 uses 3, and
     * every other tag uses 4. The x0 argument goes unused.
     */
    operator fun invoke(x: x0): w0_2 {
        return when (tag) {

            16 ->
                s.c_2(receiver as p0.q_2, 2)

            17 ->
                s.c_2(receiver as p0.y_2, 3)

            else ->
                s.c_2(receiver as v0.a0_2, 4)

        }
    }
}
