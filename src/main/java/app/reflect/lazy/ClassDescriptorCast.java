/*
 * Stateless mapping function, shared through INSTANCE, that turns a ResolvedType into the
 * ClassDescriptor declaring its constructor, or into null otherwise; SupertypeProvider applies it
 * to each supertype.
 */
package app.reflect.lazy;

import kotlin.jvm.functions.Function1;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;
import types.ResolvedType;

public final class ClassDescriptorCast implements Function1 {
    public static final ClassDescriptorCast INSTANCE = new ClassDescriptorCast();

    @Override
    public final Object invoke(Object obj) {


        ResolvedType supertype = (ResolvedType) obj;
        int depth = SupertypeWalker.depth;

        ClassifierDescriptor classifierDescriptor = supertype.getConstructor().getDeclarationDescriptor();
        if (classifierDescriptor instanceof ClassDescriptor) {
            return (ClassDescriptor) classifierDescriptor;
        } else {
            return null;
        }
    }
}
