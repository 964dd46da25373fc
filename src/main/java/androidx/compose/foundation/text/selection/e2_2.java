package androidx.compose.foundation.text.selection;

import com.zoho.invoice.model.organization.metaparams.MetaFieldCatalog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class e2_2 implements Function0 {
    public final int a;

    /**
     * No captures; the type alone picks which factory runs.
     */
    public e2_2(int type) {
        this.a = type;
    }

    @Override
    public final Object invoke() {
        // Types 2 and 6 both return Unit without doing anything; any type above 7 runs the
        // default.
        switch (this.a) {
            // Kinds 0, 1, 3, 4, 7 and the default (library internals under obfuscated names:
            // MobileFallbackWebviewParams, PaymentMethod, SafeActivityEmbeddingComponentProvider,
            // StripeThemeKt, TerminalSdkManager, TextSelectionColorsKt) only the libraries' own code
            // could run; they were dropped.
            case 2:
                return Unit.INSTANCE;
            case 5:
                return new MetaFieldCatalog();
            case 6:
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.a);
        }
    }
}
