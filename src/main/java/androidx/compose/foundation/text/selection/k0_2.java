package androidx.compose.foundation.text.selection;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

/**
 * Zero-argument factory. Field a picks the supplier, and every value above 4 falls through to the
 * last branch.
 */
public final class k0_2 implements Function0 {
    public final int a;

    public k0_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke() {
        // a selects which lambda body this instance runs
        switch (this.a) {
            // Kinds 0, 1, 2, 3 and the default (library internals under obfuscated names:
            // LocalLifecycleOwnerKt, PrimaryButtonThemeKt, SafeActivityEmbeddingComponentProvider,
            // SaveableStateRegistryKt, SelectionContainerKt) only the libraries' own code could
            // run; they were dropped.
            case 4:
                // Builds a new client with default settings on each call. Nothing is cached here.
                return new OkHttpClient();
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.a);
        }
    }
}
