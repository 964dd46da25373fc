package androidx.compose.foundation;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.material.ripple.RippleThemeKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.stripe.proto.model.common.SemanticVersionedAssetMetadata$Companion$ADAPTER$1;
import com.stripe.stripeterminal.external.models.NetworkStatus;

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
            case 0:
                return OverscrollConfiguration_androidKt.a();
            case 1:
                return TextLinkScope.f();
            case 2:
                return RippleThemeKt.a();
            case 3:
                return SafeActivityEmbeddingComponentProvider.h0();
            case 4:
                // Each call builds a new mutable int state holding 30, not a shared instance.
                return SnapshotIntStateKt.mutableIntStateOf(30);
            case 5:
                return NetworkStatus.b();
            default:
                return SemanticVersionedAssetMetadata$Companion$ADAPTER$1.a();
        }
    }
}
