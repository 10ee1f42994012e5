/*
 * Provides, as a reusable function object, the mapping from a callable member descriptor to the
 * type of its extension receiver parameter.
 */
package prironia

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

object GetExtensionReceiverType : (CallableMemberDescriptor) -> KotlinType {
    /**
     * Throws NullPointerException when extensionReceiverParameter is null.
     */
    override fun invoke(descriptor: CallableMemberDescriptor): KotlinType = descriptor.extensionReceiverParameter!!.type
}
