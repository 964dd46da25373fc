package androidx.compose.material3.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback whose result depends on kind, which is fixed at construction. The kinds
 * kept all return Unit.
 */
public final class b_2 implements Function0 {
    public final int kind;

    public b_2(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 1 to 4, 7, 8 and the default (Compose's retained-values store, window embedding
            // and the payment SDK's factories, under their obfuscated names) only the libraries' own
            // code could run; they were dropped.
            case 0:
                return Unit.INSTANCE;
            case 5:
                // Kinds 5 and 6 do nothing and return Unit.
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            // Kind 9 ran only for the class-initialisation side effect of a static read, which
            // ExpenseActivity has no field for.
            case 9:
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.kind);
        }
    }
}
