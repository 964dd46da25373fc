/*
 * Holds two captured values and a changed mask, and replays a composable call when invoked with a
 * Composer and an Integer. Kind 0 provides an array of provided values around captured content.
 * Any other kind renders the total-sales breakup bottom sheet with a captured summary and a
 * Function0.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import cashflow.CashFlowSummary;
import register.closeRegister.ui.screen.TotalSalesBreakupBootomSheetKt;

public final class g_2 implements Function2 {

    public final int a;
    public final Object c;
    public final Object d;
    /**
     * Changed mask from the first call; each replay sets its lowest bit before passing it through
     * updateChangedFlags.
     */
    public final int b;

    public g_2(Object captured1, Object captured2, int changed, int i) {
        this.a = i;
        this.c = captured1;
        this.d = captured2;
        this.b = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.a) {
            case 0:
                // The Integer argument is ignored here, and only the captured mask, with bit 1
                // set, is passed on.
                CompositionLocalKt.CompositionLocalProvider((ProvidedValue[]) this.c, (Function2) this.d, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            // Kind 1 (library internals under obfuscated names: LinkActivityViewModel,
            // LinkScreenContentKt) only the libraries' own code could run; it was dropped.
            default:
                ((Integer) second).intValue();
                // The second argument is unboxed and discarded, so a null there throws, and the
                // captured mask is passed on.
                TotalSalesBreakupBootomSheetKt.TotalSalesBreakupBottomSheet((CashFlowSummary) this.c, (Function0) this.d, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
        }
    }
}
