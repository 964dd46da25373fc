/*
 * Lets Compose restart the currency list. The padding, two item callbacks, the list view model and
 * two flags from the first call are stored, and each invoke calls CurrencyList again with them and
 * the Composer it receives. The mask handed on is the stored one with its low bit set, the bit the
 * skip checks in this package read as forcing execution.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CurrencyListContentLambda implements Function2 {
    public final PaddingValues paddingValues;
    public final Function2 onItemAction;

    public final CurrencyListViewModel viewModel;

    public final Function3 onItemClick;

    public final boolean isEnabled;

    public final boolean isVisible;

    public final int changed;

    /**
     * The arguments must stay in the order invoke forwards them to CurrencyList, because the two
     * booleans share a type and a swap would compile.
     */
    public CurrencyListContentLambda(PaddingValues paddingValues, Function2 onItemAction, CurrencyListViewModel currencyListViewModel, Function3 onItemClick, boolean isEnabled, boolean isVisible, int changed) {
        this.paddingValues = paddingValues;
        this.onItemAction = onItemAction;
        this.viewModel = currencyListViewModel;
        this.onItemClick = onItemClick;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        PaddingValues paddingValues = this.paddingValues;
        Function2 onItemAction = this.onItemAction;
        CurrencyListViewModel currencyListViewModel = this.viewModel;
        Function3 onItemClick = this.onItemClick;
        boolean isEnabled = this.isEnabled;
        boolean isVisible = this.isVisible;
        CurrencyListScreenKt.CurrencyList(paddingValues, onItemAction, currencyListViewModel, onItemClick, isEnabled, isVisible, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
