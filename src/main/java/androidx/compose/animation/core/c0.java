/*
 * Re-invokes one of two composables when the Compose runtime restarts a recompose scope. The
 * constructor captures two arguments and a changed-flag key, and invoke picks the call by the
 * stored selector a. Selector 1 provides a RetainedValuesStore around a content lambda; every
 * other selector redraws a progressive-invoice fragment's bottom layout from its state.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStore;

import com.zoho.invoice.modules.transactions.progressiveInvoice.ConvertToProgressInvFragment;
import com.zoho.invoice.modules.transactions.progressiveInvoice.ProgressiveInvoiceState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable restart lambda; field a selects which composable is re-invoked.
public final class c0 implements Function2 {
    public final int a;
    public final Object c;
    public final Object d;
    public final int b;

    /**
     * Argument order differs from field order: index goes to a, key goes to b, and first and
     * second become c and d.
     */
    public c0(Object first, Object second, int key, int index) {
        this.a = index;
        this.c = first;
        this.d = second;
        this.b = key;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.a) {
            // Kinds 0, 2, 3 (library internals under obfuscated names: CardDetailsUIKt,
            // PaymentSheetScreenKt, Transition) only the libraries' own code could run; they were
            // dropped.
            case 1: {
                RetainedValuesStore store = (RetainedValuesStore) this.c;
                Function2 content = (Function2) this.d;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // The runtime's changed flags are not forwarded; the captured key b is passed with
                // its low bit set, which Compose reads as a forced re-execution.
                LocalRetainedValuesStoreKt.LocalRetainedValuesStoreProvider(store, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
            default: {
                ConvertToProgressInvFragment fragment = (ConvertToProgressInvFragment) this.c;
                ProgressiveInvoiceState state = (ProgressiveInvoiceState) this.d;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                fragment.bottomLayout(state, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
