/*
 * Restart callback that re-invokes PaymentForm with arguments captured at construction: the box
 * scope, UI state, screen state, a State holder, two change callbacks and five actions. It carries
 * two words of changed flags, both passed to PaymentForm, and only the first word gets the lowest
 * bit set.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import payment.ui.PaymentScreenState;
import payment.ui.StripeTapToPayUiState;

public final class StripeTapToPayScreenLambda implements Function2 {
    public final BoxScope boxScope;
    public final StripeTapToPayUiState uiState;
    public final PaymentScreenState screenState;
    public final State state;
    public final Function1 firstChange;
    public final Function1 secondChange;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final int changedFlags;
    /**
     * Second changed-flags word that PaymentForm receives; it is passed on without the lowest bit
     * added.
     */
    public final int changedFlags1;

    public StripeTapToPayScreenLambda(BoxScope boxScope, StripeTapToPayUiState uiState, PaymentScreenState screenState, State state, Function1 firstChange, Function1 secondChange, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, int changedFlags, int changedFlags1) {
        this.boxScope = boxScope;
        this.uiState = uiState;
        this.screenState = screenState;
        this.state = state;
        this.firstChange = firstChange;
        this.secondChange = secondChange;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only the first word gets bit 0. ORing in 1 forces the re-invoked PaymentForm to run, so
        // changedFlags 8 becomes 9, while this class sends changedFlags1 through
        // updateChangedFlags without adding bit 0.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        // Arguments are passed in the order they were captured. All five actions share the type
        // Function0, so swapping two of them would connect the wrong handler without any compile
        // error.
        StripeTapToPayScreenKt.PaymentForm(this.boxScope, this.uiState, this.screenState, this.state, this.firstChange, this.secondChange, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, composer, updateChangedFlags, updateChangedFlags1);
        return Unit.INSTANCE;
    }
}
