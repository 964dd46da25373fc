package app.ui.suppliers;

import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.stripe.android.link.theme.ThemeKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.hcaptcha.config.HCaptchaOrientation;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.LegacyTraceData$Companion$ADAPTER$1;
import com.stripe.stripeterminal.external.models.InstallmentPlanDetails;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument supplier whose product is fixed by kind, so each instance always returns from the
 * same branch.
 */
public final class ProviderSupplier implements Function0 {
    public final int kind;

    public ProviderSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 5 each have a case. 6 and every other value, including negatives, reach the
        // default branch.
        switch (this.kind) {
            case 0:
                return LegacyTraceData$Companion$ADAPTER$1.a();
            case 1:
                return InteractiveComponentSizeKt.a();
            case 2:
                return SafeActivityEmbeddingComponentProvider.Y();
            case 3:
                return ThemeKt.a();
            case 4:
                return USBankAccountFormKt.b();
            case 5:
                return InstallmentPlanDetails.a();
            default:
                return HCaptchaOrientation.b();
        }
    }
}
