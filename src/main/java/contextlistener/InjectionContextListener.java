package contextlistener;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zoho.invoice.modules.currency.kotlin.CurrencyActivity;
import com.zoho.invoice.modules.currency.kotlin.Hilt_CurrencyActivity;

/**
 * Injects the currency screen once its context becomes available.
 */
public final class InjectionContextListener implements OnContextAvailableListener {
    public final Hilt_CurrencyActivity activity;

    public InjectionContextListener(Hilt_CurrencyActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // The flag is set first, so later context callbacks skip this block.
        if (!this.activity.injected) {
            this.activity.injected = true;
            // The screen has no injected members; fetching the component builds it for the
            // activity. Throws ClassCastException if the activity is not a CurrencyActivity.
            Object component = this.activity.generatedComponent();
            CurrencyActivity currencyActivity = (CurrencyActivity) this.activity;
            component.getClass();
        }
    }
}
