/*
 * Function2 that re-runs CurrencyItem with the item, content slot, selection callback, view model
 * and two flags it captured. Compose calls it with a Composer and an int. The int is unboxed but
 * ignored; the stored mask supplies the flags instead.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData;
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CurrencyListScreenContent implements Function2 {
    public final Function2 content;
    public final CurrencyData item;
    public final CurrencyListViewModel viewModel;
    public final int changedFlags;
    public final Function3 onSelect;
    public final boolean leadingFlag;
    public final boolean trailingFlag;

    /**
     * Parameter order differs from field order: the item comes first, then content, onSelect and
     * viewModel, matching the order CurrencyItem receives them.
     */
    public CurrencyListScreenContent(CurrencyData currencyData, Function2 function2, Function3 function3, CurrencyListViewModel currencyListViewModel, boolean z, boolean z2, int i) {
        this.item = currencyData;
        this.content = function2;
        this.onSelect = function3;
        this.viewModel = currencyListViewModel;
        this.leadingFlag = z;
        this.trailingFlag = z2;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is added to the stored mask before updateChangedFlags. For example, 0 becomes 1,
        // and 4 becomes 5.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CurrencyListScreenKt.CurrencyItem(this.item, this.content, this.onSelect, this.viewModel, this.leadingFlag, this.trailingFlag, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
