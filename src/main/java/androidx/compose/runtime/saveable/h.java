/*
 * Wraps four no-argument static calls behind one Function0, so one class can stand in for several
 * lambdas. The constructor fixes the kind, and invoke() returns whatever the chosen call returns:
 * kinds 0, 1 and 2 pick the first three calls, and any other value, negatives included, falls to
 * the last.
 */
package androidx.compose.runtime.saveable;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.stripe.proto.model.merchant.ApiLocationPb$Companion$ADAPTER$1;
import com.stripe.stripeterminal.internal.common.api.ListAllReadersResponse;

import kotlin.jvm.functions.Function0;

public final class h implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int a;

    public h(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SaveableStateHolderKt.a();
            case 1:
                return SafeActivityEmbeddingComponentProvider.a();
            case 2:
                return ListAllReadersResponse.a();
            default:
                return ApiLocationPb$Companion$ADAPTER$1.a();
        }
    }
}
