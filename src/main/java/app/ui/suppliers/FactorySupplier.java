package app.ui.suppliers;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.stripe.android.link.theme.ThemeKt;
import com.stripe.hcaptcha.config.HCaptchaSize;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.MetricData$Companion$ADAPTER$1;
import com.stripe.stripeterminal.external.models.InstallmentPlanDetails;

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
            case 0:
                return MetricData$Companion$ADAPTER$1.a();
            case 1:
                return SafeActivityEmbeddingComponentProvider.m();
            case 2:
                return ThemeKt.e();
            case 3:
                // Kind 3 returns null and kind 5 returns Unit, so a caller cannot treat the result
                // as always non-null.
                return null;
            case 4:
                return InstallmentPlanDetails.b();
            case 5:
                return Unit.INSTANCE;
            case 6:
                return new BottomSheetState2(null);
            default:
                return HCaptchaSize.b();
        }
    }
}
