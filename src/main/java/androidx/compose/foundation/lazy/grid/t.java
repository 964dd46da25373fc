/*
 * Adapts the lazy grid measure step to a three-argument function. It captures the measure scope,
 * the constraints and two ints, and each call forwards them, together with the caller's two
 * Integers and Function1, to the measure policy's b method.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class t implements Function3 {
    public final long $constraints;
    public final int $slotsPerLine;
    public final int $spanLayoutProvider;
    public final LazyLayoutMeasureScope $measureScope;

    public t(LazyLayoutMeasureScope lazyLayoutMeasureScope, long j, int i, int i2) {
        this.$measureScope = lazyLayoutMeasureScope;
        this.$constraints = j;
        this.$slotsPerLine = i;
        this.$spanLayoutProvider = i2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return LazyGridKt$rememberLazyGridMeasurePolicy$1$1.b(this.$measureScope, this.$constraints, this.$slotsPerLine, this.$spanLayoutProvider, ((Integer) obj).intValue(), ((Integer) obj2).intValue(), (Function1) obj3);
    }
}
