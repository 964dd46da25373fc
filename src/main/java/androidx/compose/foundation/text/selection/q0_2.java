/*
 * Holds a selection registrar, a content function and a selection manager, so the composer can
 * later call SelectionContainerKt.d with them. The composer and the changed int arrive at
 * invocation.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class q0_2 implements Function2 {
    public final SelectionRegistrarImpl a;
    public final Function2 b;
    public final SelectionManager c;

    public q0_2(SelectionRegistrarImpl registrar, Function2 function2, SelectionManager selectionManager) {
        this.a = registrar;
        this.b = function2;
        this.c = selectionManager;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int intValue = (Integer) p1;
        // The arguments go in the order manager, registrar, content, which differs from the field
        // order.
        return SelectionContainerKt.d(this.c, this.a, this.b, composer, intValue);
    }
}
