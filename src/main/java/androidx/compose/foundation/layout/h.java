package androidx.compose.foundation.layout;

import kotlin.Unit;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

/**
 * Selector a picks the body. 0 places the Placeable held in b. Any other value treats b as a
 * Function3 and the argument as overflow state.
 */
public final class h implements Function1 {
    // Selects which lambda body invoke runs.
    public final int a;
    public final Object b;

    @Override
    public final Object invoke(Object arg) {
        switch (this.a) {
            case 0:
                ((Placeable.PlacementScope) arg).placeRelative((Placeable) this.b, 0, 0, 0f);
                return Unit.INSTANCE;
            // The default (library internals under obfuscated names: Companion) only the libraries'
            // own code could run; it was dropped.
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.a);
        }
    }

    public h(Object value, int i) {
        this.a = i;
        this.b = value;
    }
}
