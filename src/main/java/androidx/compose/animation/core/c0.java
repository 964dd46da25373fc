package androidx.compose.animation.core;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.ui.Modifier;

import com.stripe.android.model.CardBrand;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.ui.CardDetailsUIKt;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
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
     * index goes to a and picks the case; key goes to b and is passed on as the callee's flags
     * argument.
     */
    public c0(Object first, Object second, int key, int index) {
        this.a = index;
        this.c = first;
        this.d = second;
        this.b = key;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any index other than 0 to 3 takes the fragment case, so c and d must then hold a
        // fragment and a state or the casts throw.
        switch (this.a) {
            case 0: {
                Transition transition = (Transition) this.c;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // Cases 0 to 3 forward the caller's changed value untouched; only the default case
                // builds its own flags.
                return Transition.a(transition, this.d, this.b, composer, changed);
            }
            case 1: {
                RetainedValuesStore store = (RetainedValuesStore) this.c;
                Function2 content = (Function2) this.d;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                LocalRetainedValuesStoreKt.LocalRetainedValuesStoreProvider(store, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                CardBrand brand = (CardBrand) this.c;
                Modifier modifier = (Modifier) this.d;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                return CardDetailsUIKt.d(brand, modifier, this.b, composer, changed);
            }
            case 3: {
                ScrollState scrollState = (ScrollState) this.c;
                PaymentSheetScreen screen = (PaymentSheetScreen) this.d;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                return PaymentSheetScreenKt.l(scrollState, screen, this.b, composer, changed);
            }
            default: {
                ConvertToProgressInvFragment fragment = (ConvertToProgressInvFragment) this.c;
                ProgressiveInvoiceState state = (ProgressiveInvoiceState) this.d;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Flags come from b with the lowest bit set, not from changedArg; e.g. b = 4
                // passes updateChangedFlags(5).
                fragment.bottomLayout(state, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
