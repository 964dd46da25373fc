/*
 * Function0 with four bodies chosen by caseId, each reading target as a different type. Case 0
 * takes a set snapshot of another Function0's iterable, case 1 makes a call with KindFilter.ALL,
 * case 2 returns a property getter with a fallback, and the default resolves a return type with a
 * fallback.
 */
package rv;

import annotations.Annotations;

import factories.GetterFactory;

import java.lang.reflect.Type;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.e0_2;

import properties.PropertyGetter;

import reflection.ReflectedCallable;
import reflection.ReturnTypeResolver;

import scopes.KindFilter;

// Holds several lambda bodies; caseId selects the one to run.
public final class LazyLambda implements Function0 {
    public final int caseId;
    public final Object target;

    public LazyLambda(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // The inner function runs on every call and its result is copied into a set, so
                // duplicates collapse: an iterable of a, b, a gives a set of two.
                return CollectionsKt.toSet((Iterable) ((Function0) this.target).invoke());
            case 1:
                return ((kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.b_2) this.target).o(KindFilter.ALL);
            case 2:
                kotlin.reflect.jvm.internal.h.a_2 accessor = (kotlin.reflect.jvm.internal.h.c_2) this.target;
                PropertyGetter getter = accessor.x().m().getGetter();
                // When the property has no getter, a default one is created with empty annotations
                // and given the property's type as its return type before being returned.
                if (getter == null) {
                    getter = GetterFactory.createDefaultGetter(accessor.x().m(), Annotations.Defaults.EMPTY);
                    getter.setReturnType(accessor.x().m().getType());
                }
                return getter;
            default:
                ReflectedCallable callable = (e0_2) this.target;
                Type type = ReturnTypeResolver.resolve(callable);
                // The caller's return type is used only when ReturnTypeResolver yields null.
                return type == null ? callable.getCaller().getReturnType() : type;
        }
    }
}
