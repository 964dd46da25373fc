/*
 * Restarts the currency list's more-options menu. The open flag, dismiss callback, three
 * visibility flags, three matching click callbacks and a checked flag are stored. Invoke passes
 * them back to MoreOptionMenu with the Composer and the stored mask plus its low bit. Nothing is
 * computed here; the lambda only keeps the arguments so the menu can be redrawn on its own.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CurrencyScreenLambda implements Function2 {
    public final boolean expanded;
    public final Function0 onDismiss;
    /**
     * The nth visibility flag pairs with the nth click callback, and both groups are forwarded in
     * first, second, third order.
     */
    public final boolean firstOptionVisible;

    public final boolean secondOptionVisible;

    public final boolean thirdOptionVisible;

    public final Function0 onFirstOptionClick;

    public final Function0 onSecondOptionClick;

    public final Function0 onThirdOptionClick;

    /**
     * Passed after the three callbacks and just before the Composer, matching MoreOptionMenu's
     * parameter order.
     */
    public final boolean isChecked;

    public final int changed;

    public CurrencyScreenLambda(boolean expanded, Function0 onDismiss, boolean firstOptionVisible, boolean secondOptionVisible, boolean thirdOptionVisible, Function0 onFirstOptionClick, Function0 onSecondOptionClick, Function0 onThirdOptionClick, boolean isChecked, int changed) {
        this.expanded = expanded;
        this.onDismiss = onDismiss;
        this.firstOptionVisible = firstOptionVisible;
        this.secondOptionVisible = secondOptionVisible;
        this.thirdOptionVisible = thirdOptionVisible;
        this.onFirstOptionClick = onFirstOptionClick;
        this.onSecondOptionClick = onSecondOptionClick;
        this.onThirdOptionClick = onThirdOptionClick;
        this.isChecked = isChecked;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        boolean expanded = this.expanded;
        Function0 onDismiss = this.onDismiss;
        boolean firstOptionVisible = this.firstOptionVisible;
        boolean secondOptionVisible = this.secondOptionVisible;
        boolean thirdOptionVisible = this.thirdOptionVisible;
        Function0 onFirstOptionClick = this.onFirstOptionClick;
        Function0 onSecondOptionClick = this.onSecondOptionClick;
        Function0 onThirdOptionClick = this.onThirdOptionClick;
        CurrencyListScreenKt.MoreOptionMenu(expanded, onDismiss, firstOptionVisible, secondOptionVisible, thirdOptionVisible, onFirstOptionClick, onSecondOptionClick, onThirdOptionClick, this.isChecked, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
