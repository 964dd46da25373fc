package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import breakup.BreakupSummaryRow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class n implements Function2 {
    // Selects which wrapped call invoke() makes.
    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final int b;

    /**
     * Argument order is flags, kind, then three captured values; r and s take theirs in another
     * order.
     */
    public n(int changed, int kind, Object first, Object second, Object third) {
        this.a = kind;
        this.c = first;
        this.d = second;
        this.e = third;
        this.b = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.a) {
            // Kind 0 (library internals under obfuscated names: ComposableLambdaImpl) only the
            // libraries' own code could run; it was dropped.
            default:
                ((Integer) changed).getClass();
                // The passed flags are ignored, but the cast above still throws unless a non-null
                // Integer arrives; only the captured flags, with the low bit set, reach the call.
                BreakupSummaryRow.SummaryRow((Modifier) this.c, (String) this.d, (Function2) this.e, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
        }
    }
}
