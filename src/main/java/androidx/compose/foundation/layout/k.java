package androidx.compose.foundation.layout;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Stateless lambda. Selector 0 places through a placement scope, and any other value reads a
 * WindowInsetsHolder.
 */
public final class k implements Function1 {
    // Selects which lambda body invoke runs.
    public final int a;

    @Override
    public final Object invoke(Object arg) {
        switch (this.a) {
            case 0:
                return Unit.INSTANCE; // a box without children places nothing
            // The default (library internals under obfuscated names: WindowInsetsPadding_androidKt)
            // only the libraries' own code could run; it was dropped.
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.a);
        }
    }

    public k(int i) {
        this.a = i;
    }
}
