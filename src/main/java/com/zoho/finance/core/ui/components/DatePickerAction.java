package com.zoho.finance.core.ui.components;

import androidx.compose.material3.DatePickerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The date picker modal's confirm click (DatePickerConfirmButton): hands the picked date (its
 * millis, null when none is picked) to onDateSelected, then closes the modal through onDismiss,
 * as the Kotlin DatePickerModal's confirm button does.
 */
public final class DatePickerAction implements Function0<Unit> {
    public final Function1 onDateSelected;
    public final DatePickerState state;
    public final Function0 onDismiss;

    public DatePickerAction(Function1 onDateSelected, DatePickerState state, Function0 onDismiss) {
        this.onDateSelected = onDateSelected;
        this.state = state;
        this.onDismiss = onDismiss;
    }

    @Override
    public Unit invoke() {
        this.onDateSelected.invoke(this.state.getSelectedDateMillis());
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
