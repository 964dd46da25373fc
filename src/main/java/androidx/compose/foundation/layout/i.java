package androidx.compose.foundation.layout;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/**
 * Selector a picks the target. 0 passes the Modifier in c and the int b to BoxKt. Any other value
 * passes c as an Integer to PrimaryButtonKt.
 */
public final class i implements Function2 {
    // Selects which lambda body invoke runs.
    public final int a;
    public final Object c;
    public final int b;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.a) {
            case 0:
                BoxKt.Box((Modifier) this.c, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            // The default (the payment SDK's Link primary button, under its obfuscated name) only
            // the library's own code could run; it was dropped.
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.a);
        }
    }

    /**
     * The selector comes last here, after the value and the int.
     */
    public i(Object value, int flags, int kind) {
        this.a = kind;
        this.c = value;
        this.b = flags;
    }
}
