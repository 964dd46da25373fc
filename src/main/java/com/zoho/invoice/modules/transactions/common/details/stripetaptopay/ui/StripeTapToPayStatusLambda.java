/*
 * Restart callback that re-invokes PaymentActions with the box scope, the two precomputed flags
 * and the two callbacks captured at construction.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StripeTapToPayStatusLambda implements Function2 {
    public final BoxScope boxScope;
    /**
     * Captured as plain values, so a re-invocation reuses them instead of recomputing them from
     * the UI state.
     */
    public final boolean isAmountEmpty;
    public final boolean isSaving;
    public final Function0 onAction;
    public final Function1 onValueChange;
    public final int changedFlags;

    public StripeTapToPayStatusLambda(BoxScope boxScope, boolean isAmountEmpty, boolean isSaving, Function0 onAction, Function1 onValueChange, int changedFlags) {
        this.boxScope = boxScope;
        this.isAmountEmpty = isAmountEmpty;
        this.isSaving = isSaving;
        this.onAction = onAction;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // ORing in 1 sets the lowest bit, so PaymentActions runs instead of skipping when
        // re-invoked; the int argument of invoke is not read.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StripeTapToPayScreenKt.PaymentActions(this.boxScope, this.isAmountEmpty, this.isSaving, this.onAction, this.onValueChange, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
