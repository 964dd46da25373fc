package androidx.compose.foundation.text.selection;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.stripe.android.model.MobileFallbackWebviewParams;
import com.stripe.android.uicore.StripeThemeKt;
import com.stripe.stripeterminal.TerminalSdkManager;
import com.stripe.stripeterminal.external.models.PaymentMethod;
import com.zoho.invoice.model.organization.metaparams.MetaFieldCatalog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class e2_2 implements Function0 {
    public final int a;

    /**
     * No captures; the type alone picks which factory runs.
     */
    public e2_2(int type) {
        this.a = type;
    }

    @Override
    public final Object invoke() {
        // Types 2 and 6 both return Unit without doing anything; any type above 7 runs the
        // default.
        switch (this.a) {
            case 0:
                return TextSelectionColorsKt.a();
            case 1:
                return SafeActivityEmbeddingComponentProvider.f();
            case 2:
                return Unit.INSTANCE;
            case 3:
                return TerminalSdkManager.a();
            case 4:
                return PaymentMethod.a();
            case 5:
                return MetaFieldCatalog.createDefault();
            case 6:
                return Unit.INSTANCE;
            case 7:
                return MobileFallbackWebviewParams.WebviewRequirementType.b();
            default:
                return StripeThemeKt.h();
        }
    }
}
