/*
 * Wraps a zero-argument callback as a one-argument function that runs the callback and returns
 * Unit.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class g0_2 implements Function1 {
    public final  int           a;
    public final  Function0     b;

    @Override
    public final Object  invoke(Object  value) {
        switch (this.a) {
            // The callback runs unconditionally here, so a null b throws NullPointerException.
            case 0: this.b.invoke(); return Unit.INSTANCE;
            default: {
                // A non-Offset argument throws ClassCastException before the callback is reached.
                Offset offset = (Offset) value;
                Function0 function0 = this.b;
                // Unlike selector 0, a null callback is skipped and Unit is still returned.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public g0_2(Function0 function, int selector) {
        this.a = selector;
        this.b = function;
    }
}
