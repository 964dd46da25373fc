/*
 * Composable content for a box. It turns the tap-to-pay UI state and screen state into the two
 * flags PaymentActions needs, then draws those actions. Compose calls invoke with the Composer and
 * changed flags, and when it may skip, the earlier output is kept.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import payment.ui.PaymentScreenState;
import payment.ui.StripeTapToPayUiState;

public final class StripeTapToPayBodyLambda implements Function2 {
    public final BoxScope boxScope;
    public final StripeTapToPayUiState uiState;
    public final PaymentScreenState screenState;
    public final Function0 onAction;
    public final Function1 onValueChange;

    public StripeTapToPayBodyLambda(BoxScopeInstance boxScope, StripeTapToPayUiState uiState, PaymentScreenState screenState, Function0 onAction, Function1 onValueChange) {
        this.boxScope = boxScope;
        this.uiState = uiState;
        this.screenState = screenState;
        this.onAction = onAction;
        this.onValueChange = onValueChange;
    }

    /** For a box's content: its scope is the BoxScopeInstance that Box gives its content. */
    public StripeTapToPayBodyLambda(BoxScope boxScope, StripeTapToPayUiState uiState, PaymentScreenState screenState, Function0 onAction, Function1 onValueChange) {
        // A BoxScope that is not a BoxScopeInstance fails this cast with ClassCastException.
        this((BoxScopeInstance) boxScope, uiState, screenState, onAction, onValueChange);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Integer) p2).intValue();
        // Runs unless the low two bits of changed equal 2 and the composer can skip.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1658506234, changed, -1, "com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui.StripeTapToPayScreen.<anonymous>.<anonymous> (StripeTapToPayScreen.kt:137)");
            }
            // An amount of "" gives true and "12.50" gives false; a null amount would throw
            // NullPointerException here.
            boolean isAmountEmpty = this.uiState.amount.length() == 0;
            // Only a SAVE_BUTTON_LOADING state counts as saving; every other screen state gives
            // false.
            boolean isSaving = this.screenState instanceof PaymentScreenState.SAVE_BUTTON_LOADING;
            // Passes 0 as changed flags, so PaymentActions compares its own inputs against the
            // previous composition.
            StripeTapToPayScreenKt.PaymentActions(this.boxScope, isAmountEmpty, isSaving, this.onAction, this.onValueChange, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
