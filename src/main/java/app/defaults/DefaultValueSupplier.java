package app.defaults;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 whose invoke() result is chosen by kind, fixed once at construction.
 */
public final class DefaultValueSupplier implements Function0 {

    // Selects which value invoke() returns.
    public final int kind;

    public DefaultValueSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 7:
                // A new Pair of two empty strings is built on every call, so results of separate
                // calls are separate instances.
                return new Pair("", "");
            // Kinds 1-6, 8 and above were libraries' own lambdas (material3, window, coil, Stripe)
            // that nothing here builds; only kind 0 is built (HelpFragment).
            case 0:
            default:
                // kind 0 returns Unit.INSTANCE, Kotlin's single no-result value.
                return Unit.INSTANCE;
        }
    }
}
