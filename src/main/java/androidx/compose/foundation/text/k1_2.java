/*
 * Exposes a CoreTextField singletons helper as a Function3, taking the content lambda first and
 * handing it over after the composer and changed Integer.
 */
package androidx.compose.foundation.text;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class k1_2 implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        Function2 it = (Function2) p1;
        return ComposableSingletons$CoreTextFieldKt.a((Composer) p2, (Integer) p3, it);
    }
}
