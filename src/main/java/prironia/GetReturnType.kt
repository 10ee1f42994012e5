/*
 * Maps a callable member descriptor to its return type, throwing NullPointerException when the
 * descriptor has none.
 */
package prironia

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

object GetReturnType : (CallableMemberDescriptor) -> KotlinType {
    override fun invoke(descriptor: CallableMemberDescriptor): KotlinType = descriptor.returnType!!
}
