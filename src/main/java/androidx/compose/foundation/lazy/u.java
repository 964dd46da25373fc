package androidx.compose.foundation.lazy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.StageScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer;
import com.zoho.invoice.compose.components.StyledText;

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
        // Kinds 0 and 1 save a value through the SaverScope. Kind 2 is a composable body that
        // takes a Composer and change flags. Any other kind adds a timer to a stage scope builder.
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
                    StyledText.Text(StringResources_androidKt.stringResource(com.zoho.erp.retail.R.string.zb_switch_to_yearly, composer, 0), null, null, 0L, null, null, 0L, 0L, 0, null, false, composer, 0, 0, 2046);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping without this call would leave the composer's group position out of
                    // step.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ((StageScope.Builder) first).dcc_selection = (Timer) second;
                return Unit.INSTANCE;
        }
    }
}
