package app.ui.suppliers;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument supplier whose product is fixed by kind, so each instance always returns from the
 * same branch.
 */
public final class ProviderSupplier implements Function0 {
    public final int kind;

    public ProviderSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Every kind (0 to 5 and the default) supplied a library-internal value (Compose, window,
        // Stripe) that no code here asks for; those branches were dropped.
        throw new IllegalArgumentException("No value for kind " + this.kind);
    }
}
