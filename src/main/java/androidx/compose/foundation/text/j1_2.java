/*
 * Forwards a content lambda, composer and changed Integer to another BasicTextField singletons
 * helper, reordering them so the lambda is passed last.
 */
package androidx.compose.foundation.text;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class j1_2 implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        Function2 it = (Function2) p1;
        return ComposableSingletons$BasicTextFieldKt.b((Composer) p2, (Integer) p3, it);
    }
}
