package prironia

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

object GetExtensionReceiverType : (CallableMemberDescriptor) -> KotlinType {
    /**
     * Throws NullPointerException when f0() is null.
     */
    override fun invoke(descriptor: CallableMemberDescriptor): KotlinType = descriptor.f0()!!.type
}
