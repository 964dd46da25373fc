package androidx.compose.foundation.gestures;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback whose branch is fixed by the selector given at construction.
 */
public final class e0_2 implements Function0 {
    public final  int  a;

    public  e0_2(int selector) {
        this.a = selector;
    }

    @Override
    public final Object  invoke() {
        // Every selector kept returns Unit.
        switch (this.a) {
            // Selectors 0 to 6 (factories internal to Compose and the payment SDK, under their
            // obfuscated names) only the libraries' own code could run; they were dropped.
            default: {
                // It read a CreateTransactionActivity static (VISIBLE), which the activity doesn't
                // have, into an unused local; only the Unit is left.
                return Unit.INSTANCE;
            }
        }
    }
}
