package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Content of a date field's container (the field's default kind of g_2): its [title] over the
 * date [value], shown and not typed into. [flags] are the field's changed flags.
 */
public final class DateFieldLambda implements Function3 {
    public final String title;
    public final int flags;
    public final String value;

    public DateFieldLambda(String title, int flags, String value) {
        this.title = title;
        this.flags = flags;
        this.value = value;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        // The low bits 2 (16 with the scope's slot) mean nothing changed: the body may be skipped.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            TaxRegistrationFieldsKt.ValueRow(this.title, this.value, false, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
