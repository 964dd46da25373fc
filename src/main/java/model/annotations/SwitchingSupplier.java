/*
 * A single Function0 whose behaviour is picked by a kind fixed at construction. Kind 0 resolves a
 * name to its default type, kind 1 goes through TypeSubstitutor, kind 2 returns the target itself,
 * and any other kind uses ReflectionHelper.resolve.
 */
package model.annotations;

import descriptors.Descriptor;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.z;

import reflection.ReflectionHelper;

import types.TypeSubstitution;

public final class SwitchingSupplier implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * A target that does not match its kind fails with ClassCastException only when invoke runs,
     * not here.
     */
    public SwitchingSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AnnotationTypeSource source = (AnnotationTypeSource) this.target;
                return source.resolver.resolve(source.name).getDefaultType();
            case 1:
                TypeSubstitution substitution = ((TypeSubstitutor) this.target).g();
                // Throws NullPointerException here if g() returned null, before e() is reached.
                substitution.getClass();
                return TypeSubstitutor.e(substitution);
            case 2:
                return (Descriptor) this.target;
            default:
                return ReflectionHelper.resolve(((z) this.target).m());
        }
    }
}
