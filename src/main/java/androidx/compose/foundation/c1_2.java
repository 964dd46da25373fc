package androidx.compose.foundation;

import androidx.compose.runtime.SnapshotIntStateKt;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument factory chosen by kind: 0 to 5 map to fixed cases, and any other value, including
 * negatives, falls to the default.
 */
public final class c1_2 implements Function0 {
    public final int a;

    public c1_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            // Kinds 0, 1, 2, 3, 5 and the default (library internals under obfuscated names:
            // NetworkStatus, OverscrollConfiguration_androidKt, RippleThemeKt,
            // SafeActivityEmbeddingComponentProvider, SemanticVersionedAssetMetadata,
            // TextLinkScope) only the libraries' own code could run; they were dropped.
            case 4:
                // Each call builds a new mutable int state holding 30, not a shared instance.
                return SnapshotIntStateKt.mutableIntStateOf(30);
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.a);
        }
    }
}
