/*
 * Finds an annotation on a Java annotation owner for a requested name and wraps it in a
 * descriptor. findMappedAnnotation handles the array annotation name itself, translates the other
 * names through javaToKotlinNames, and passes any hit to createDescriptor. createDescriptor picks
 * a descriptor class by comparing the annotation's class id with top-level ids.
 */
package annotations

import app.reflect.descriptor.Annotations
import app.reflect.lazy.LazyResolverHolder

import names.ClassId
import names.FqName
import names.ItemRule

import jvm.OrganizationProfileClickListener

import context.LazyJavaResolverContext

import structure.JavaAnnotation
import structure.JavaAnnotationOwner

import builtins.PlatformTypes

object AnnotationMapper {
    /**
     * Shared argument names; AnnotationTargetTypeFactory uses allowedTargetsName to find the
     * target annotation's property.
     */
    val messageName = ItemRule.identifier("message")
    val allowedTargetsName = ItemRule.identifier("allowedTargets")
    val valueName = ItemRule.identifier("value")

    /**
     * Keys are the requested names and values are the names searched on the owner. With three
     * entries, any other requested name except the array name gives null.
     */
    val javaToKotlinNames = mapOf(
        PlatformTypes.FilterDefaults.targetFqName to OrganizationProfileClickListener.javaTarget,
        PlatformTypes.FilterDefaults.retentionFqName to OrganizationProfileClickListener.javaRetention,
        PlatformTypes.FilterDefaults.repeatableFqName to OrganizationProfileClickListener.javaRepeatable
    )

    fun findMappedAnnotation(kotlinName: FqName, annotationOwner: JavaAnnotationOwner, c: LazyJavaResolverContext): Annotations? {
        // The array name has no entry in the map, so it is checked first. If the owner lacks
        // javaNameAnnotation, the map lookup then misses and null is returned.
        if (kotlinName == PlatformTypes.FilterDefaults.arrayAnnotationFqName) {
            val javaAnnotation = annotationOwner.findAnnotation(OrganizationProfileClickListener.javaNameAnnotation)
            if (javaAnnotation != null) return ArrayValueAnnotationDescriptor(javaAnnotation, c)
        }

        val javaName = javaToKotlinNames.get(kotlinName)

        if (javaName != null) {
            val javaAnnotation = annotationOwner.findAnnotation(javaName)
            if (javaAnnotation != null) return createDescriptor(c, javaAnnotation, false)
        }

        return null
    }

    fun createDescriptor(c: LazyJavaResolverContext, annotation: JavaAnnotation, insideDependencies: Boolean): Annotations? {
        val annotationId = annotation.classId

        // Branches are tried in order. javaNameAnnotation maps to null here and is only wrapped
        // through findMappedAnnotation. Anything unrecognised goes to LazyResolverHolder, the only
        // branch that reads insideDependencies.
        return when {
            annotationId == ClassId.topLevel(OrganizationProfileClickListener.javaTarget) -> TargetAnnotationDescriptor(annotation, c)
            annotationId == ClassId.topLevel(OrganizationProfileClickListener.javaRetention) -> RetentionAnnotationDescriptor(annotation, c)
            annotationId == ClassId.topLevel(OrganizationProfileClickListener.javaRepeatable) -> LazyAnnotationDescriptor(c, annotation, PlatformTypes.FilterDefaults.repeatableFqName)
            annotationId == ClassId.topLevel(OrganizationProfileClickListener.javaNameAnnotation) -> null
            else -> LazyResolverHolder(c, annotation, insideDependencies)
        }
    }
}
