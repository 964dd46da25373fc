/*
 * Maps each type parameter of from, by position, to the default type of the matching type
 * parameter of to.
 */
package metadata

import descriptors.ClassDescriptor
import types.TypeSubstitution
import types.TypeSubstitutor2
import typeutils.TypeMapper

fun buildSubstitution(from: ClassDescriptor, to: ClassDescriptor) : TypeSubstitution {

    from.typeParameters().size

    to.typeParameters().size

    // zip stops at the shorter list, so extra type parameters on either side stay unmapped.
    val typeSubstitution = TypeSubstitutor2.createByConstructorsMap(
            from.typeParameters().map { it.typeConstructor() }.zip(to.typeParameters().map { TypeMapper.asTypeProjection(it.defaultType()) }).toMap())
    return typeSubstitution
}
