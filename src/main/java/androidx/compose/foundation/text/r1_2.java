package androidx.compose.foundation.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.model.transaction.Details;

import app.details.TransactionDetailsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument function over one captured target and flags. Kinds above 1 reach the details
 * branch.
 */
public final class r1_2 implements Function2 {
    public final int a;
    public final Object c;
    public final int b;

    public r1_2(Object target, int flags, int kind) {
        this.a = kind;
        this.c = target;
        this.b = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.a) {
            // Kinds 0, 1 (library internals under obfuscated names: CoreTextFieldKt,
            // SignUpScreenKt) only the libraries' own code could run; they were dropped.
            // The changed value is unboxed and discarded, so null still throws. Bit 0 of the
            // stored flags is set before they are recomputed.
            default:
                ((Integer) p2).intValue();
                TransactionDetailsKt.DetailsSection((Details) this.c, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
        }
    }
}
