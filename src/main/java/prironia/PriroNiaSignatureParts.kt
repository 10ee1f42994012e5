/*
 * Supplies the descriptor-based hooks that AbstractSignatureParts calls: annotation filtering, the
 * qualifier resolver, default qualifiers and the classic type system context. Most hooks read
 * containerContext, whose component a holds the qualifier resolver, the settings checked in b and
 * the subtype checker, and whose d holds the default qualifiers. Every type marker passed in is
 * cast to KotlinType, so callers must supply classic descriptor-based types.
 */
package prironia

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationTypeQualifierResolver
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.PossiblyExternalAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker

/**
 * Type enhancement is switched on or off through isPriroNiaEnabled, which i() returns
 * unchanged.
 */
class PriroNiaSignatureParts(val annotated: Annotated?, val forceNullable: Boolean, val containerContext: LazyJavaResolverContext, val applicability: AnnotationQualifierApplicabilityType?, val isPriroNiaEnabled: Boolean) : AbstractSignatureParts<AnnotationDescriptor>() {
    /**
     * Annotations passing this filter are kept; a PossiblyExternalAnnotationDescriptor whose d()
     * is true skips every check and is kept.
     */
    override fun b(annotationDescriptor: AnnotationDescriptor, type: KotlinTypeMarker?): Boolean {
        if (annotationDescriptor !is PossiblyExternalAnnotationDescriptor || !annotationDescriptor.d()) {
            if (annotationDescriptor is LazyJavaAnnotationDescriptor) {
                // In strict mode neither shortcut below applies, so lazy Java annotations face the
                // same general checks as the rest.
                val strict = containerContext.a.t.d()
                if (!strict && annotationDescriptor.h) return true
                // Unless the strict-mode setting is on, lazy Java annotations also pass when h is set
                // or when applied to type parameter bounds.
                if (!strict && applicability === AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS) return true
            }
            // A null type, a type failing KotlinBuiltIns.F, or an annotation the resolver's h
            // rejects ends the filter with false.
            if (type == null || !KotlinBuiltIns.F(type as KotlinType) || !qualifierResolver().h(annotationDescriptor)) return false
            // Even an annotation that passed those checks is rejected while
            // containerContext.a.t.c() is true.
            if (containerContext.a.t.c()) return false
        }
        return true
    }

    override fun c(): AnnotationTypeQualifierResolver = qualifierResolver()

    override fun d(type: KotlinTypeMarker): Annotations = (type as KotlinType).annotations

    /**
     * The cast lets a null value through, so callers must handle a missing result.
     */
    override fun f(): JavaTypeQualifiersByElementType? = containerContext.d.value as JavaTypeQualifiersByElementType?

    override fun g(type: KotlinTypeMarker): KotlinType? = TypeWithEnhancementKt.a(type as KotlinType)

    override fun i() = isPriroNiaEnabled

    /**
     * Returns the shared singleton instead of creating a context per call.
     */
    override fun j(): SimpleClassicTypeSystemContext = SimpleClassicTypeSystemContext.a

    /**
     * Only LazyJavaTypeParameterDescriptor instances count; other type parameter markers give
     * false.
     */
    override fun k(type: TypeParameterMarker) = type is LazyJavaTypeParameterDescriptor

    /**
     * Both c() and the filter in b reach the resolver through this accessor.
     */
    fun qualifierResolver(): AnnotationTypeQualifierResolver = containerContext.a.q

    /**
     * False when annotated is null or not a value parameter, and false when e0() returns null.
     */
    fun isValueParameterNullable() = annotated is ValueParameterDescriptor && annotated.e0() != null

    fun classFqName(type: SimpleTypeMarker): FqNameUnsafe? {
        // Keeps the classifier from I0().b() only if it is a ClassDescriptor, so any other
        // classifier gives a null name.
        val descriptor = (type as KotlinType).I0().b() as? ClassDescriptor
        return descriptor?.let { DescriptorUtils.g(it) }
    }

    /**
     * Delegates to the checker in containerContext.a.u after casting both markers.
     */
    fun isSubtype(type: KotlinTypeMarker, other: KotlinTypeMarker): Boolean = containerContext.a.u.b(type as KotlinType, other as KotlinType)
}
