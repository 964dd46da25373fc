package app.ui.suppliers;

import components.BottomSheetState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FactorySupplier implements Function0 {
    public final int kind;

    public FactorySupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Results differ in type by kind, so callers must cast according to the kind they
        // constructed with.
        switch (this.kind) {
            // Kinds 0, 1, 2, 4 and the default supplied library-internal values (window, Stripe)
            // that no code here asks for; those branches were dropped.
            case 3:
                // Kind 3 returns null and kind 5 returns Unit, so a caller cannot treat the result
                // as always non-null.
                return null;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return new BottomSheetState2(null);
            default:
                throw new IllegalArgumentException("No value for kind " + this.kind);
        }
    }
}
