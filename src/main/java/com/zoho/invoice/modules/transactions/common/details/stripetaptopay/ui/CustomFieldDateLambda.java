/*
 * Zero-argument callback that passes a stored string to a stored one-argument callback, either
 * as-is or wrapped as a date-change event, depending on switchingField.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.form.events.FormFieldChange;

public final class CustomFieldDateLambda implements Function0 {
    public final int switchingField;
    public final Function1 callback;
    public final String value;

    public CustomFieldDateLambda(int switchingField, String value, Function1 callback) {
        this.switchingField = switchingField;
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switchingField) {
            // Value 0 passes the raw string; any other value wraps it in OnDateChanged, with the
            // other two arguments null.
            case 0:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            default:
                FormFieldChange.OnDateChanged onDateChanged = new FormFieldChange.OnDateChanged(this.value, null, null);
                this.callback.invoke(onDateChanged);
                return Unit.INSTANCE;
        }
    }
}
