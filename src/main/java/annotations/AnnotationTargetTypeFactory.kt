/*
 * Works as a function from a module to the type of the allowedTargets property on the class found
 * for the target annotation name. It asks the module's built-ins finder for that class and
 * ClassifierFinder for the property.
 */
package annotations

import declarations.ModuleDescriptor

import types.KotlinType

import errors.ErrorUtils

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinTarget
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind

import java.util.EnumSet

import builtins.PlatformTypes

object AnnotationTargetTypeFactory : (ModuleDescriptor) -> KotlinType {
    override fun invoke(module: ModuleDescriptor): KotlinType {
        // The target map is read here but its value is not used
        val targetNameToFlagMap: Map<String, EnumSet<KotlinTarget>> = KotlinTargetMap.targetsByName
        val argumentOwner = module.builtInsFinder.findClassByFqName(PlatformTypes.FilterDefaults.targetFqName)
        val argumentsProperty = ClassifierFinder.findPropertyByName(AnnotationMapper.allowedTargetsName, argumentOwner)

        // A null property lookup yields an UNMAPPED_ANNOTATION_TARGET_TYPE error type rather than
        // an exception.
        return argumentsProperty?.type ?: ErrorUtils.createErrorType(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE)
    }
}
