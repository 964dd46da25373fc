/*
 * Restarts the exchange-rate list screen for one currency. It keeps the navigation controller, the
 * exchange-rate view model, the currency id and code, a rate action, a rate click callback and a
 * back callback. Invoke calls CurrencyExchangeRateListScreen again with these, the Composer and
 * the stored mask with its low bit set.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ExchangeRateScreenLambda implements Function2 {
    public final NavHostController navController;
    public final CurrencyExchangeRateViewModel viewModel;

    public final Function0 onBack;

    public final Function3 onRateClick;

    public final int changed;

    public final String currencyId;

    public final String currencyCode;

    public final Function2 onRateAction;

    /**
     * Fields are filled in constructor order, which is also the order invoke passes them on; the
     * string pair is id first, then code.
     */
    public ExchangeRateScreenLambda(NavHostController navHostController, CurrencyExchangeRateViewModel currencyExchangeRateViewModel, String currencyId, String currencyCode, Function2 onRateAction, Function3 onRateClick, Function0 onBack, int changed) {
        this.navController = navHostController;
        this.viewModel = currencyExchangeRateViewModel;
        this.currencyId = currencyId;
        this.currencyCode = currencyCode;
        this.onRateAction = onRateAction;
        this.onRateClick = onRateClick;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        NavHostController navHostController = this.navController;
        CurrencyExchangeRateViewModel currencyExchangeRateViewModel = this.viewModel;
        String currencyId = this.currencyId;
        String currencyCode = this.currencyCode;
        Function2 onRateAction = this.onRateAction;
        Function3 onRateClick = this.onRateClick;
        Function0 onBack = this.onBack;
        // The final 0 is passed unchanged on every restart. The mask before it, by contrast, is
        // rebuilt from the stored field each time.
        CurrencyExchangeRateListScreenKt.CurrencyExchangeRateListScreen(navHostController, currencyExchangeRateViewModel, currencyId, currencyCode, onRateAction, onRateClick, onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
