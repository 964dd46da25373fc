/*
 * Restarts the manual exchange-rate list for one currency. The padding, rate list, exchange-rate
 * view model, currency id and code, two rate callbacks and an enabled flag are captured, and
 * invoke calls ManualCurrencyList again with them. The Composer comes from the caller, while the
 * change mask is the stored one with its low bit set.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ExchangeRateListLambda implements Function2 {
    public final PaddingValues paddingValues;
    /**
     * Rates are handed on as given; only ManualCurrencyList reads them.
     */
    public final List rates;

    public final CurrencyExchangeRateViewModel viewModel;

    public final boolean isEnabled;

    public final Function3 onRateClick;

    public final String currencyId;

    public final String currencyCode;

    public final Function2 onRateAction;

    public final int changed;

    /**
     * Parameters arrive in the order ManualCurrencyList takes them. The id and code are both
     * strings, and nothing here checks which is which, so keep the id first.
     */
    public ExchangeRateListLambda(PaddingValues paddingValues, List list, CurrencyExchangeRateViewModel currencyExchangeRateViewModel, String currencyId, String currencyCode, Function3 onRateClick, Function2 onRateAction, boolean isEnabled, int changed) {
        this.paddingValues = paddingValues;
        this.rates = list;
        this.viewModel = currencyExchangeRateViewModel;
        this.currencyId = currencyId;
        this.currencyCode = currencyCode;
        this.onRateClick = onRateClick;
        this.isEnabled = isEnabled;
        this.onRateAction = onRateAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        PaddingValues paddingValues = this.paddingValues;
        List list = this.rates;
        CurrencyExchangeRateViewModel currencyExchangeRateViewModel = this.viewModel;
        String currencyId = this.currencyId;
        String currencyCode = this.currencyCode;
        Function3 onRateClick = this.onRateClick;
        boolean isEnabled = this.isEnabled;
        CurrencyExchangeRateListScreenKt.ManualCurrencyList(paddingValues, list, currencyExchangeRateViewModel, currencyId, currencyCode, onRateClick, this.onRateAction, isEnabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
