/*
 * Lazily computes one of two values chosen by kind. For 0, it joins the set from the source's a()
 * with the elements of its d() through SetsKt.plus. Otherwise, it returns what
 * ReflectKotlinClass.Factory.create builds from the source's b field.
 */
package app.reflect.lazy;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import reflectclasses.ReflectKotlinClass;

public final class LazyParamsSet implements Function0 {
    public final int kind;
    public final Object source;

    public LazyParamsSet(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.b_2 laObj = (kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a_2) this.source;
                    // SetsKt.plus returns a new set, so an element present in both appears once.
                    return SetsKt.plus(laObj.a(), (Iterable) laObj.d());
                }
            default:
                {
                    kotlin.reflect.jvm.internal.a0_2 packageImpl = (kotlin.reflect.jvm.internal.a0_2) this.source;
                    return ReflectKotlinClass.Factory.create(packageImpl.b);
                }
        }
    }
}
