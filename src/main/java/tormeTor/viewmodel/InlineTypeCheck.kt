package tormeTor.viewmodel

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter

const val DEFAULT_FLAG = 0

/**
 * Checks the classifier of this type; for a type parameter, checks the type derived from it instead.
 */
fun KType.isInlineType(): Boolean {
    val descriptor = classifier
    if (descriptor != null) {
        // A value (inline) class is inline as long as the type is not nullable.
        if (descriptor is KClass<*> && descriptor.isValue && !isMarkedNullable) {
            return true
        }
    }
    // A null or non-type-parameter classifier returns false. Otherwise the check repeats on the
    // type parameter's first upper bound.
    val typeParameter = classifier as? KTypeParameter
    return typeParameter != null && typeParameter.upperBounds.firstOrNull()?.isInlineType() == true
}
