/*
 * Builds a descriptor of kind DECLARATION from baseDescriptor, which supplies its visibility, its
 * source and the value of k(). The name comes from nameSource, and one flag argument is true
 * exactly when overriddenDescriptor is non-null.
 */
package app.reflect.descriptor

import bu.b_2
import bu.i0_2
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.g_2

class DeclaredCallableDescriptor(
    ownerDescriptor: b_2,
    val baseDescriptor: g_2,
    val overriddenDescriptor: g_2?,
    val nameSource: i0_2
) :
    CallableMemberDescriptorImpl(
        ownerDescriptor,
        cu.g_2.a_2.a,
        baseDescriptor.k(),
        baseDescriptor.visibility,
        overriddenDescriptor != null,
        nameSource.name,
        baseDescriptor.source,
        null,
        CallableMemberDescriptor.Kind.DECLARATION,
        false,
        null
    ) {
}
