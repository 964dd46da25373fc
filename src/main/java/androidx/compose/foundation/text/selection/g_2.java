/*
 * A Function3 that captures a Function0 and a flag and forwards them to
 * AndroidSelectionHandles_androidKt.f, together with the Modifier, Composer and Integer it
 * receives.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class g_2 implements Function3 {
    public final Function0 a;
    public final boolean b;

    public g_2(Function0 function, boolean flag) {
        this.a = function;
        this.b = flag;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // intValue unboxes the third argument, so a null there throws NullPointerException.
        return AndroidSelectionHandles_androidKt.f((Modifier) p1, this.a, this.b, (Composer) p2, ((Integer) p3).intValue());
    }
}
