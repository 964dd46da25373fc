/*
 * A Function3 whose kind in a picks one of two composable calls. Each call gets the captured b
 * plus a Modifier or RowScope, a Composer and a boxed Integer. Kind 0 passes a SelectionManager to
 * SelectionManager_androidKt.d, and other kinds pass a String to SnackbarKt.e.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class f1_2 implements Function3 {
    public final int a;
    public final Object b;

    public f1_2(Object captured, int type) {
        this.a = type;
        this.b = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.a) {
            case 0:
                return SelectionManager_androidKt.d((SelectionManager) this.b, (Modifier) p1, (Composer) p2, (Integer) p3);
            default:
                return SnackbarKt.e((String) this.b, (RowScope) p1, (Composer) p2, (Integer) p3);
        }
    }
}
