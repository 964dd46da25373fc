/*
 * Predicate over callable members: true only for DECLARATION members whose class, taken from d_4()
 * and mapped by ClassIdMapper.getFqName, is a key of ContactDetailsView.classesByFqName.
 */
package metadata

import descriptors.ClassDescriptor
import resolve.ClassIdMapper
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

class DeclarationKindFilter : Function1<CallableMemberDescriptor, Boolean> {

    override fun invoke(memberDescriptor: CallableMemberDescriptor): Boolean {
        if (memberDescriptor.kind == CallableMemberDescriptor.Kind.DECLARATION) {
            val classDescriptor = memberDescriptor.d_4() as ClassDescriptor

            val classId = ClassIdMapper.getFqName(classDescriptor)
            return ContactDetailsView.classesByFqName.containsKey(classId)
        }
        // Any kind other than DECLARATION is rejected without a lookup.
        return false
    }
}
