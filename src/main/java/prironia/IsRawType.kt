/*
 * Tests, as a function object, whether an unwrapped type is a RawType instance.
 */
package prironia

import kotlin.reflect.jvm.internal.impl.types.RawType
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

object IsRawType: (UnwrappedType) -> Boolean {
    override fun invoke(type: UnwrappedType) = type is RawType
}
