package androidx.compose.runtime.retain;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.stripe.core.device.DefaultBuildValuesFactory;
import com.stripe.proto.model.rest.Refund$Companion$ADAPTER$1;
import com.stripe.proto.terminal.terminal.pub.message.config.OfflineConfigPb$RegionOfflineConfigPb$Companion$ADAPTER$1;
import com.stripe.stripeterminal.external.models.SetupIntent;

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
            case 0:
                return ManagedRetainedValuesStoreKt.a();
            case 1:
                return SafeActivityEmbeddingComponentProvider.S();
            case 2:
                return SetupIntent.b();
            case 3:
                // Kind 3 does nothing and returns Unit.
                return Unit.INSTANCE;
            case 4:
                return OfflineConfigPb$RegionOfflineConfigPb$Companion$ADAPTER$1.b();
            case 5:
                return DefaultBuildValuesFactory.i();
            // Any kind other than 0 to 5, including negatives, lands here.
            default:
                return Refund$Companion$ADAPTER$1.a();
        }
    }
}
