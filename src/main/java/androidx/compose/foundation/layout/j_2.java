package androidx.compose.foundation.layout;

import kotlin.Unit;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

/**
 * Stateless lambda. Selector 0 takes a placement scope, and any other value takes a
 * WindowInsetsHolder.
 */
public final class j_2 implements Function1 {
    // Selects which lambda body invoke runs.
    public final int a;

    @Override
    public final Object invoke(Object arg) {
        switch (this.a) {
            case 0:
                return Unit.INSTANCE; // an empty box places nothing
            // The default (Compose's window-insets padding, under its obfuscated name) only the
            // library's own code could run; it was dropped.
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.a);
        }
    }

    public j_2(int i) {
        this.a = i;
    }
}
