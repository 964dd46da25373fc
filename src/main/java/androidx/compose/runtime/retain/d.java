package androidx.compose.runtime.retain;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class d implements Function0 {
    // Selects which wrapped call invoke() makes.
    public final int a;
    public final Function1 b;

    /**
     * Any kind other than 0 or 1 calls the callback directly, so it must be non-null then.
     */
    public d(Function1 callback, int kind) {
        this.a = kind;
        this.b = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            // Kinds 0, 1 (library internals under obfuscated names: BacsMandateConfirmationFormKt,
            // RetainedEffectKt) only the libraries' own code could run; they were dropped.
            default:
                // The callback's result is dropped; Unit is returned.
                this.b.invoke("external_barcode_scan");
                return Unit.INSTANCE;
        }
    }
}
