/*
 * One Function0 class for two actions, selected by the variant. Variant 0 opens an exchange rate
 * in CurrencyExchangeRateViewModel. Any other variant passes a subscription's plan code to a
 * selection callback and then runs a follow-up action. Both paths replace a missing id or code
 * with an empty string.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import com.zoho.invoice.model.settings.subscription.LicenseDetails;
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData;
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExchangeRateActionCallback implements Function0 {
    public final Object target;
    public final Object firstArgument;
    public final Object secondArgument;
    public final int variant;

    /**
     * Argument order is target, first argument, variant, then second argument; the variant sits in
     * the third position.
     */
    public ExchangeRateActionCallback(Object obj, Object obj2, int i, Object obj3) {
        this.variant = i;
        this.target = obj;
        this.firstArgument = obj2;
        this.secondArgument = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CurrencyExchangeRateViewModel viewModel = (CurrencyExchangeRateViewModel) this.target;
                String currencyCode = (String) this.firstArgument;
                String exchangeRateId = ((ExchangeRateData) this.secondArgument).getExchangeRateId();
                // A rate with no id still opens, with "" passed as the id.
                if (exchangeRateId == null) {
                    exchangeRateId = "";
                }
                viewModel.openExchangeRate(currencyCode, exchangeRateId);
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.lazy.grid.y onPlanCodeSelected = (androidx.compose.foundation.lazy.grid.y) this.target;
                LicenseDetails subscription = (LicenseDetails) this.firstArgument;
                androidx.compose.foundation.gestures.g_2 onAction = (androidx.compose.foundation.gestures.g_2) this.secondArgument;
                String planCode = subscription.getPlanCode();
                // A null plan code is sent as "". The follow-up action always runs after the code
                // has been passed on.
                onPlanCodeSelected.invoke(planCode != null ? planCode : "");
                onAction.invoke();
                return Unit.INSTANCE;
        }
    }
}
