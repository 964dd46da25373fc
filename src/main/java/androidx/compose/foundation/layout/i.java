package androidx.compose.foundation.layout;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.ui.PrimaryButtonKt;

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
            default:
                return PrimaryButtonKt.d((Integer) this.c, this.b, (Composer) arg1, ((Number) arg2).intValue());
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
