/*
 * Supplies one of five values, chosen by a selector stored at construction, so that one Function0
 * class can replace several small lambdas.
 */
package androidx.window.embedding;

import com.stripe.android.uicore.StripeThemeKt;
import com.stripe.stripeterminal.TerminalSdkManager;
import com.stripe.stripeterminal.external.models.PaymentMethod;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.ProduceKt;

/** Shared supplier body; {@code selector} picks which value is returned. */
public final class TerminalSupplier implements Function0 {
    public final int selector;

    public TerminalSupplier(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 4, and any value outside 0 to 3, falls through to the default. Each invoke
        // calls the chosen method again.
        switch (this.selector) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.v();
            case 1:
                return TerminalSdkManager.b();
            case 2:
                return PaymentMethod.CardPresent.a();
            case 3:
                return ProduceKt.a();
            default:
                return StripeThemeKt.b();
        }
    }
}
