package androidx.compose.foundation.lazy;

import androidx.compose.foundation.layout.JavaLayoutCallsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.invoice.compose.components.JavaIconCallsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Shared lambda class; the kind chosen at construction selects the body to run.
public final class x implements Function2 {
    public final int a;

    public x(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Kinds 0 and 1 deal with saving and composition. Kinds 2, 4 and the default build logging
        // scopes from a builder and a value. Kind 3 is a composable body. Kind 5 and any higher
        // kind go to the passthrough builder.
        switch (this.a) {
            // Kinds 0, 1, 2 (library internals under obfuscated names: Companion,
            // ComposableSingletons$BottomSheetScaffoldKt, DefaultOfflineEventHandler) only the
            // libraries' own code could run; they were dropped.
            case 3:
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                // The body runs only when the composer reports it must execute. Otherwise it skips
                // to the group end so the composer's position stays consistent.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Tracing is optional, so start and end are both guarded by the same check.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-981980586, intValue, -1, "com.zoho.invoice.ui.voiceInput.components.voiceInputBottomBar.ComposableSingletons$KeyboardInputAreaKt.lambda$-981980586.<anonymous> (KeyboardInputArea.kt:144)");
                    }
                    // The icon's painter, description, size and tint all come from resources read
                    // through the composer. A missing resource ID fails at runtime, not at compile
                    // time.
                    JavaIconCallsKt.tintedIcon(PainterResources_androidKt.painterResource(com.zoho.erp.retail.R.drawable.ic_zf_core_arrow_up, composer, 0), StringResources_androidKt.stringResource(com.zoho.erp.retail.R.string.zf_voice_cd_send, composer, 0), JavaLayoutCallsKt.size(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(com.zoho.erp.retail.R.dimen.zb_dimen_14dp, composer, 0)), ColorResources_androidKt.colorResource(com.zoho.erp.retail.R.color.white, composer, 0), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Required on the skip path. Leaving it out would desynchronise the composer's
                    // groups.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kinds 4 and above (the card reader SDK's health-log builders, OfflineDomain and
            // PassthroughDomain) only the SDK's own code could run; they were dropped.
            default:
                throw new IllegalArgumentException("kind " + this.a);
        }
    }
}
