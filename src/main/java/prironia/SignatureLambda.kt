/*
 * Runs one of several unrelated callbacks, choosing the branch by id and casting receiver and
 * extra to the types that branch expects.
 */
package prironia

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext
import z0.g1_2

// id selects which of the callbacks held by this class an instance runs
class SignatureLambda(val id: Int, val receiver: Any?, val extra: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when(id) {
            // Expands a TypeArgumentInfo into one entry per parameter of its type's constructor,
            // each paired with the matching type argument.
            0 -> {
                p1 as TypeArgumentInfo
                receiver as AbstractSignatureParts<Any>
                extra as TypeSystemContext
                val type = p1.type
                // When i() holds and B and r yield a raw form of the type, the arguments are not
                // expanded and null is returned.
                if (receiver.i()) {
                    val rawType = type?.let { extra.B(it)?.let { flexibleType -> extra.r(flexibleType) } }
                    if (rawType != null) return null
                }
                // A null at any step yields null, and zip stops at the shorter of the parameter
                // and argument lists.
                return type?.let {
                    extra.o(it)?.let { typeConstructor ->
                        extra.V(typeConstructor)?.let { parameters ->
                            parameters.zip(extra.O(it)) { parameter, argument ->
                                if (extra.A(argument)) TypeArgumentInfo(type = null, qualifiers = p1.qualifiers, typeParameter = parameter)
                                else {
                                    // An argument for which A is false takes qualifiers merged by
                                    // the resolver from the outer qualifiers and its own type's
                                    // annotations.
                                    val argType = extra.l0(argument)
                                    TypeArgumentInfo(type = argType, qualifiers = receiver.c().b(
                                        p1.qualifiers,
                                        receiver.d(argType)
                                    ), typeParameter = parameter)
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                (receiver as uv.b_2).c.removeCallbacks(extra as Runnable)
            }
            2 -> {
                (receiver as cw.d_2).e(extra)
            }
            else -> {
                val lock = receiver as nw.i_2
                val target = extra as g1_2
                synchronized(lock) {
                    target.m()
                }
            }
        }
        // Branches other than 0 finish here and return Unit.
        return Unit
    }
}
