/*
 * Forwards a two-argument call to owner.a, passing the stored label, offsets, content and flags
 * along with the composer given as the first argument.
 */
package app.dispatch2

import kotlin.jvm.internal.Lambda
import z0.n_2

class ComposeContentLambda(
    val owner: s0_2,
    val label: String,
    val offsetX: Float,
    val offsetY: Float,
    val content: Function4<*, *, *, *, *>,
    val flags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The second argument is ignored, and a first argument that is not an n_2 throws
        // ClassCastException.
        val composer = p1 as n_2
        // The lowest bit of flags is always set before the value is passed through q0.
        owner.a(label, offsetX, offsetY, content, composer, tv.n0_2.q0(flags or 1))
        return Unit
    }
}
