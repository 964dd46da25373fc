/*
 * Captures the select and dismiss callbacks and the optional timestamp of a DatePickerModal call.
 * On invoke it reruns that call with the stored values for recomposition.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DatePickerLambda implements Function2 {
    public final Function1 onSelect;
    public final Function0 onDismiss;
    /**
     * A boxed Long, so it may be null; it is passed through to DatePickerModal unchanged.
     */
    public final Long timestamp;
    public final int flags;

    public DatePickerLambda(Function1 onSelect, Function0 onDismiss, Long timestamp, int flags) {
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.timestamp = timestamp;
        // Original changed bits, rerun with the lowest bit ORed in before updateChangedFlags.
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        CustomDatePickerDialogKt.DatePickerModal(this.onSelect, this.onDismiss, this.timestamp, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
