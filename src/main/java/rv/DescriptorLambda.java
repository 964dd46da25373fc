/*
 * Function0 that runs one of four bodies chosen by caseId, each casting target to a different
 * type, so each id must be paired with a matching target or invoke throws ClassCastException. Case
 * 0 looks up a companion object, case 1 wraps the target in a new c_2.a_2, case 2 builds a
 * callable from a ReflectedCallable's parts, and the default calls a PrimitiveType accessor.
 * Nothing is cached, so every invoke recomputes its result.
 */
package rv;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;

import names.ItemRule;

import reflection.CallableFactory;
import reflection.ReflectedCallable;

import resolve.NameResolverUtils;

// Holds several lambda bodies; caseId selects the one to run.
public final class DescriptorLambda implements Function0 {
    public final int caseId;
    public final Object target;

    public DescriptorLambda(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any caseId other than 0, 1 or 2, including negative ones, reaches the default branch and
        // treats target as a PrimitiveType.
        switch (this.caseId) {
            case 0:
                DeserializedClassDescriptor deserializedClassDescriptor = (DeserializedClassDescriptor) this.target;
                ProtoBuf$Class classProto = deserializedClassDescriptor.e;
                // Returns null when the class proto names no companion object, or when the lookup
                // yields null or a classifier that is not a ClassDescriptor.
                if (classProto.hasCompanionObjectName()) {
                    // The companion name is resolved from its index in the proto through
                    // NameResolverUtils, then looked up in the scope from D0() with
                    // NoLookupLocation.FROM_DESERIALIZATION.
                    ItemRule companionName = NameResolverUtils.getName(deserializedClassDescriptor.l.b, classProto.getCompanionObjectName());
                    ClassifierDescriptor classifier = deserializedClassDescriptor.D0().f(companionName, NoLookupLocation.FROM_DESERIALIZATION);
                    if (classifier instanceof ClassDescriptor) {
                        return (ClassDescriptor) classifier;
                    }
                }
                return null;
            case 1:
                kotlin.reflect.jvm.internal.c_2 owner = (kotlin.reflect.jvm.internal.c_2) this.target;
                return new kotlin.reflect.jvm.internal.c_2.a_2<>(owner);
            case 2:
                ReflectedCallable callable = (ReflectedCallable) this.target;
                // Container, name, signature and bound receiver all come from the same callable,
                // and the final argument is always true.
                return CallableFactory.create(callable, callable.getContainer(), callable.getCallableName(), callable.getSignature(), callable.getBoundReceiver(), true);
            default:
                return PrimitiveType.accessor$PrimitiveType$lambda1((PrimitiveType) this.target);
        }
    }
}
