/*
 * Serves as several two-argument lambdas, picked by a kind set at construction. Kind 0 hands back
 * its second argument unchanged; every other kind is a composable body that takes a Composer and
 * an integer of changed flags and returns Unit.
 */
package androidx.compose.runtime.saveable;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.invoice.compose.components.JavaIconCallsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class i implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int a;

    public i(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.a) {
            case 0:
                return arg2; // the auto saver stores the value itself
            // Kinds 1, 2 (library internals under obfuscated names:
            // DefaultPaymentCollectionHealthLogger, PaymentMethodVerticalLayoutUIKt) only the
            // libraries' own code could run; they were dropped.
            case 3:
                {
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    // The low two bits of changed drive skipping. With changed = 2, (2 & 3) == 2
                    // makes the first argument false, so the composer may skip this body and jump
                    // to the group end. With changed = 3, the body runs.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Trace events are opened and closed only while a trace is in progress, so
                        // each start is paired with an end inside the same branch.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(350307124, changed, -1,
                                    "com.zoho.invoice.ui.voiceInput.components.ComposableSingletons$EntityCardKt.lambda$350307124.<anonymous> (EntityCard.kt:207)");
                        }
                        // Draws the resolved string in the theme's onSurface colour.
                        JavaIconCallsKt.materialText(StringResources_androidKt.stringResource(com.zoho.erp.retail.R.string.zf_voice_select_existing,
                                composer, 0),
                                JavaIconCallsKt.onSurface(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)),
                                composer, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Kinds 1 and 2, and any value other than 0 and 3, land here. This body does nothing
            // beyond bracketing itself with trace events when tracing is on.
            default:
                {
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(134321092, changed, -1,
                                    "register.unmapRegister.screen.ComposableSingletons$UnmapRegisterBottomSheetKt.lambda$134321092.<anonymous> (UnmapRegisterBottomSheet.kt:74)");
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
