/*
 * Restart callback that re-invokes PaymentDetails with the box scope, UI state, text and two
 * actions captured at construction. It ignores the int argument.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import payment.ui.StripeTapToPayUiState;

public final class StripeTapToPayActionsLambda implements Function2 {
    public final BoxScope boxScope;
    public final StripeTapToPayUiState uiState;
    public final String text;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * Changed flags from the original PaymentDetails call, reused on every re-invocation.
     */
    public final int changedFlags;

    public StripeTapToPayActionsLambda(BoxScope boxScope, StripeTapToPayUiState uiState, String text, Function0 firstAction, Function0 secondAction, int changedFlags) {
        this.boxScope = boxScope;
        this.uiState = uiState;
        this.text = text;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // ORing in 1 sets the lowest bit, which makes the re-invoked PaymentDetails run instead of
        // skipping. With changedFlags 0, the value passed to updateChangedFlags is 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StripeTapToPayScreenKt.PaymentDetails(this.boxScope, this.uiState, this.text, this.firstAction, this.secondAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
