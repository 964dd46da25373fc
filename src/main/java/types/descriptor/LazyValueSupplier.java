/*
 * One Function0 class that serves four lazy computations. kind selects which one, and each branch
 * casts target to a different type, so a mismatched target throws ClassCastException.
 */
package types.descriptor;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.h;
import kotlin.reflect.jvm.internal.l;

import rv.n;

import tv.k1_2;

public final class LazyValueSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public LazyValueSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 reads getType, kind 1 builds a set, and kind 2 calls h with mv.d.o and null. Any
        // other value calls l.a with true.
        switch (this.kind) {
            case 0:
                return ((k1_2) this.target).getType();
            case 1:
                n scope = (n) this.target;
                Set<dv.e_2> set = scope.n();
                // If n() returns null, the result is null. Otherwise the result joins m(), c.g()
                // and that set, in that order.
                if (set != null) {
                    return SetsKt.plus(
                            SetsKt.plus(scope.m(), (Iterable) scope.c.g()),
                            (Iterable) set);
                }
                return null;
            case 2:
                return ((kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.b_2) this.target).h(mv.d.o, null);
            default:
                return l.a((h.c_2) this.target, true);
        }
    }
}
