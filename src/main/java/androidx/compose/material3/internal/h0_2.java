package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.IntRect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback that dispatches on kind. The argument types differ per kind, so a
 * mismatched pair fails with ClassCastException.
 */
public final class h0_2 implements Function2 {
    public final int kind;

    public h0_2(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE; // the default position callback ignores both rects
            case 2:
                Composer composer = (Composer) obj;
                // Unboxing throws NullPointerException if the flags argument is null.
                int intValue = (Integer) obj2;
                // The body runs unless the low two bits of the flags equal 2 and the composer
                // allows skipping. A skipped group must still call skipToGroupEnd.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1816679327, intValue, -1, "com.zoho.invoice.modules.settings.common.ComposableSingletons$CustomBottomSheetWithHeaderKt.lambda$1816679327.<anonymous> (CustomBottomSheetWithHeader.kt:67)");
                    }
                    // traceEventEnd sits behind the same check as traceEventStart, so each start
                    // stays paired with an end.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 1 and the default (the card reader SDK's payment-collection and update metrics,
            // under their obfuscated names) only the library's own code could run; they were
            // dropped.
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.kind);
        }
    }
}
