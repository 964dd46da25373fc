/*
 * Deferred check on a LazyOuterClass: when DescriptorUtilsKt.f yields non-null for it, the
 * context's moduleResolver is dereferenced, which throws NullPointerException if that field is
 * null; invoke always returns null.
 */
package app.reflect.lazy;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

public final class LazyOwnerCheck implements Function0 {
    public final LazyOuterClass outer;

    public LazyOwnerCheck(LazyOuterClass outer) {
        this.outer = outer;
    }

    @Override
    public final Object invoke() {
        LazyOuterClass lz = this.outer;
        if (DescriptorUtilsKt.f(lz) != null) {
            lz.context.components.moduleResolver.getClass();
        }

        return null;
    }
}
