package app.ui.suppliers;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.stripe.android.link.theme.ThemeKt;
import com.stripe.android.ui.core.cardscan.CardScanGoogleLauncherKt;
import com.stripe.hcaptcha.config.HCaptchaTheme;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.UpdateOperationEvent$Companion$ADAPTER$1;
import com.stripe.stripeterminal.external.models.InstallmentPlanInterval;
import com.zoho.invoice.ui.ProjectDetailsActivity;
import com.zoho.invoice.util.InvoiceUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreferencesSupplier implements Function0 {
    public final int kind;

    public PreferencesSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 7 have their own cases. 8 and any unlisted value open the ServicePrefs
        // preferences.
        switch (this.kind) {
            case 0:
                return UpdateOperationEvent$Companion$ADAPTER$1.a();
            case 1:
                return SafeActivityEmbeddingComponentProvider.X();
            case 2:
                return ThemeKt.b();
            case 3:
                return InstallmentPlanInterval.b();
            // Kind 4 returns Unit and kind 5 returns null, so callers must accept both.
            case 4:
                return Unit.INSTANCE;
            case 5:
                int i = ProjectDetailsActivity.NO_REQUEST_CODE;
                return null;
            case 6:
                return HCaptchaTheme.b();
            case 7:
                return CardScanGoogleLauncherKt.a();
            default:
                // getClass() throws NullPointerException here if InvoiceUtil.instance is null,
                // before any context is touched.
                InvoiceUtil.instance.getClass();
                // Mode 0 is Context.MODE_PRIVATE. The preferences file need not exist yet; Android
                // returns the same instance for the same name within a process.
                return InvoiceUtil.getAppContext().getSharedPreferences("ServicePrefs", 0);
        }
    }
}
