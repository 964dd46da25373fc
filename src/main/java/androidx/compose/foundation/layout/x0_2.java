/*
 * Adapts three two-argument callbacks to one Function2 type. The integer kind fixed at
 * construction picks which static helper gets the captured target and the two call arguments, each
 * cast to the types that branch expects.
 */
package androidx.compose.foundation.layout;

import androidx.compose.foundation.text.selection.Selectable;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.MapSaverKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Shared lambda class; the kind chosen at construction selects the body to run.
public final class x0_2 implements Function2 {
    public final int a;
    public final Object b;

    /**
     * The constructor takes the target before the kind, the reverse of the field order.
     */
    public x0_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.a) {
            case 0:
                // The second argument must be a boxed Integer, or this cast throws
                // ClassCastException.
                return FlowLayoutKt.a((Function3) this.b, (Composer) first, (Integer) second);
            case 1:
                return SelectionRegistrarImpl.a((LayoutCoordinates) this.b, (Selectable) first, (Selectable) second);
            // Any kind other than 0 or 1, negative values included, reaches this branch, so the
            // target must then be a Function2.
            default:
                return MapSaverKt.b((Function2) this.b, (SaverScope) first, second);
        }
    }
}
