/*
 * Interface joining CallableMemberDescriptor with ProtoDescriptor, adding no members of its own.
 */
package rv;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public interface CallableDescriptorHolder extends CallableMemberDescriptor, ProtoDescriptor {}
