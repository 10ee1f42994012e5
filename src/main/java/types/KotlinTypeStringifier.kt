/*
 * A function object that renders a KotlinType through its own toString.
 */
package types

import kotlin.reflect.jvm.internal.impl.types.KotlinType

internal object KotlinTypeStringifier : (KotlinType) -> String {

    override fun invoke(type: KotlinType): String {
        return type.toString()
    }
}
