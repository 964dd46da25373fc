/*
 * Lets Compose restart the add-currency content. The view model, three flags and the change mask
 * from the original call are stored, and invoke calls ShowAddCurrencyContent again with them and
 * the given Composer, setting the mask's low bit first.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddCurrencyScreenLambda implements Function2 {
    public final CurrencyCreationViewModel viewModel;
    public final boolean enabled;

    public final int changed;

    public final boolean editable;

    public final boolean visible;

    /**
     * The three booleans must arrive in the order invoke forwards them: enabled, then editable,
     * then visible. They share one type, so a swap still compiles.
     */
    public AddCurrencyScreenLambda(CurrencyCreationViewModel currencyCreationViewModel, boolean enabled, boolean editable, boolean visible, int changed) {
        this.viewModel = currencyCreationViewModel;
        this.enabled = enabled;
        this.editable = editable;
        this.visible = visible;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        CurrencyCreationViewModel currencyCreationViewModel = this.viewModel;
        boolean enabled = this.enabled;
        boolean editable = this.editable;
        boolean visible = this.visible;
        AddCurrencyScreenKt.ShowAddCurrencyContent(currencyCreationViewModel, enabled, editable, visible, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
