/*
 * Composable body that shows the extended "new exchange rate" button for the exchange-rate list.
 * It skips when its inputs are unchanged. It opens a different replace group depending on whether
 * the rate list is empty, and shows the button only in the non-empty group. The click handler is
 * cached in the composer and rebuilt only when the callback, currency code or base currency code
 * changes.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;

import java.util.List;

import com.zoho.finance.module.custommodule.details.ui.DetailActionLambda;
import com.zoho.invoice.compose.components.CustomButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExchangeRateNewButtonContent implements Function2 {
    public final Function2 onNewClicked;
    public final String currencyCode;
    public final String baseCurrencyCode;
    public final State exchangeRates;

    public ExchangeRateNewButtonContent(Function2 function2, String str, String str2, State state) {
        this.onNewClicked = function2;
        this.currencyCode = str;
        this.baseCurrencyCode = str2;
        this.exchangeRates = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Integer) obj2).intValue();
        Function2 onNewClicked = this.onNewClicked;
        String currencyCode = this.currencyCode;
        String baseCurrencyCode = this.baseCurrencyCode;
        State exchangeRates = this.exchangeRates;
        // The first argument is false only when the low two bits equal 2. For example, 6 & 3 = 2
        // lets the composer skip to the group end, while 7 & 3 = 3 executes, with bit 0 passed as
        // the second argument.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1631114406, changedFlags, -1, "com.zoho.invoice.modules.currency.kotlin.ui.CurrencyExchangeRateListScreen.<anonymous> (CurrencyExchangeRateListScreen.kt:174)");
            }
            // The "new exchange rate" button is shown only when rates exist
            if (((List) exchangeRates.getValue()).isEmpty()) {
                // The empty and non-empty branches use distinct group keys, so switching between
                // them replaces the group's content. Both branches close at the single
                // endReplaceGroup below.
                composer.startReplaceGroup(723972200);
            } else {
                composer.startReplaceGroup(730785163);
                String label = StringResources_androidKt.stringResource(com.zoho.erp.retail.R.string.zb_new_exchange_rate, composer, 0);
                // The bitwise | makes all three changed() calls run every time, so none is skipped
                // by short-circuiting.
                boolean changed = composer.changed((Object) onNewClicked) | composer.changed((Object) currencyCode) | composer.changed((Object) baseCurrencyCode);
                Object onClick = composer.rememberedValue();
                // Rebuilds the handler either when a captured input changed or when nothing has
                // been remembered yet.
                if (changed || onClick == Composer.Companion.getEmpty()) {
                    onClick = new DetailActionLambda(onNewClicked, currencyCode, 1, baseCurrencyCode);
                    composer.updateRememberedValue(onClick);
                }
                CustomButtonKt.extendedFab(null, label, null, false, null, (Function0) onClick, composer, 0, 29);
            }
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
