package androidx.compose.material3.internal;

import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.stripe.bbpos.sdk.DeviceInfoResult$Companion$ADAPTER$1;
import com.stripe.core.device.DefaultBuildValuesFactory;
import com.stripe.proto.model.rest.PaymentMethod$Companion$ADAPTER$1;
import com.stripe.proto.terminal.terminal.pub.message.config.OfflineConfigPb$RegionOfflineConfigPb$Companion$ADAPTER$1;
import com.stripe.stripeterminal.external.models.SetupError;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback whose result depends on kind, which is fixed at construction. Kinds 0 to
 * 9 each pick one call, and any other value falls through to the default branch.
 */
public final class b_2 implements Function0 {
    public final int kind;

    public b_2(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return LocalRetainedValuesStoreKt.b();
            case 2:
                return SafeActivityEmbeddingComponentProvider.N();
            case 3:
                return DeviceInfoResult$Companion$ADAPTER$1.a();
            case 4:
                return SetupError.a();
            case 5:
                // Kinds 5 and 6 do nothing and return Unit.
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return OfflineConfigPb$RegionOfflineConfigPb$Companion$ADAPTER$1.a();
            case 8:
                return DefaultBuildValuesFactory.a();
            // Kind 9 runs only for the class-initialisation side effect. The value it reads is
            // discarded.
            case 9: {
                // Reading the static field makes sure ExpenseActivity is initialised
                int classInit = ExpenseActivity.classInit;
                return Unit.INSTANCE;
            }
            default:
                return PaymentMethod$Companion$ADAPTER$1.a();
        }
    }
}
