/*
 * Presents a single qualified name as an annotation set: looking up that name returns
 * SingleAnnotationDescriptor and any other gives null, while isEmpty is false yet iteration yields
 * nothing.
 */
package prironia

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName

class SingleAnnotations(val fqName: FqName): Annotations {
    override fun f(fqName: FqName): AnnotationDescriptor? = if(fqName == this.fqName) SingleAnnotationDescriptor else null

    override fun isEmpty() = false

    override fun iterator(): Iterator<AnnotationDescriptor> = listOf<AnnotationDescriptor>().iterator()

    override fun v(fqName: FqName): Boolean = Annotations.DefaultImpls.b(this, fqName)
}
