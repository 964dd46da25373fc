/*
 * Restarts the empty-state view of the exchange-rate list. The modifier, title, description and
 * action are stored, and invoke hands them to ShowEmptyState with the Composer and the stored mask
 * with its low bit set.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledScreenLambda implements Function2 {
    public final Modifier modifier;
    public final String title;

    public final Function2 action;

    public final int changed;

    public final String description;

    /**
     * Title and description are both strings, and the constructor takes them in the same
     * title-then-description order invoke forwards them.
     */
    public TitledScreenLambda(Modifier modifier, String title, String description, Function2 action, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.description = description;
        this.action = action;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Modifier modifier = this.modifier;
        String title = this.title;
        String description = this.description;
        CurrencyExchangeRateListScreenKt.ShowEmptyState(modifier, title, description, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
