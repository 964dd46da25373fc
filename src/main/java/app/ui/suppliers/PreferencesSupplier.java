package app.ui.suppliers;

import com.zoho.invoice.ui.ProjectDetailsActivity;
import com.zoho.invoice.util.InvoiceUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 to 3, 6 and 7 were library-internal suppliers (Stripe Terminal's proto adapter, the
 * window embedding provider, Stripe Link's theme, installment plans, hCaptcha's theme and Stripe's
 * card scan launcher) merged into this class; the libraries keep their own and nothing in the app
 * builds this class with them, so they are dropped.
 */
public final class PreferencesSupplier implements Function0 {
    public final int kind;

    public PreferencesSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kinds 4 and 5 have their own cases. Any other value opens the ServicePrefs preferences.
        switch (this.kind) {
            // Kind 4 returns Unit and kind 5 returns null, so callers must accept both.
            case 4:
                return Unit.INSTANCE;
            case 5:
                int i = ProjectDetailsActivity.NO_REQUEST_CODE;
                return null;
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
