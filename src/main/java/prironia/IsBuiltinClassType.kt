/*
 * Tests whether a type's classifier is the class named by JavaToKotlinClassMap's
 * FUNCTION_N_FQ_NAME; a type without a declaration descriptor yields false.
 */
package prironia

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

object IsBuiltinClassType: (UnwrappedType) -> Boolean {
    override fun invoke(type: UnwrappedType): Boolean {
        val classifier = type.constructor.declarationDescriptor ?: return false
        val fqName = JavaToKotlinClassMap.INSTANCE.getFUNCTION_N_FQ_NAME()
        // The short-name comparison runs first, so the full qualified name is only computed when
        // the short names already match.
        return classifier.name == fqName.shortName() && DescriptorUtilsKt.getFqNameSafe(classifier) == fqName
    }
}
