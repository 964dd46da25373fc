package androidx.compose.runtime.retain;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
    // Selects which wrapped call invoke() makes.
    public final int a;

    /**
     * Holds only the kind, so each instance makes one fixed call with no arguments.
     */
    public a_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            // Kinds 0, 1, 2, 4, 5 and the default (library internals under obfuscated names:
            // DefaultBuildValuesFactory, ManagedRetainedValuesStoreKt, OfflineConfigPb, Refund,
            // SafeActivityEmbeddingComponentProvider, SetupIntent) only the libraries' own code
            // could run; they were dropped.
            case 3:
                // Kind 3 does nothing and returns Unit.
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.a);
        }
    }
}
