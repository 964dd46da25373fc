package androidx.compose.foundation.lazy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.invoice.compose.components.JavaTextCallsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Shared lambda class; the kind chosen at construction selects the body to run.
public final class u implements Function2 {
    public final int a;

    public u(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Kind 2 is a composable body that takes a Composer and change flags.
        switch (this.a) {
            // Kinds 0, 1 (library internals under obfuscated names: LazyListState, SaversKt) only
            // the libraries' own code could run; they were dropped.
            case 2:
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                // The body runs unless the composer reports it may skip. The skip path must call
                // skipToGroupEnd to keep the composition in step.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace calls run only while tracing is active, and every start is paired
                        // with an end below.
                        ComposerKt.traceEventStart(-98086471, intValue, -1, "com.zoho.invoice.settings.subscription2.screens.ComposableSingletons$NewSubscribeScreenKt.lambda$-98086471.<anonymous> (NewSubscribeScreen.kt:1154)");
                    }
                    JavaTextCallsKt.plainText(StringResources_androidKt.stringResource(com.zoho.erp.retail.R.string.zb_switch_to_yearly, composer, 0), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping without this call would leave the composer's group position out of
                    // step.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // The default (the card reader SDK's stage-scope builder) only the library's own code
            // could run; it was dropped.
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.a);
        }
    }
}
