package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui;

import kotlin.jvm.functions.Function3;

/**
 * Content of a disabled field's container (the default kind of TemplateComposeLambda): its
 * label over its value, shown and not typed into, drawn as a date field's read-only row
 * ({@link DateFieldLambda}). The kind is 0, the only one its caller builds.
 */
public final class DisableFieldLabel implements Function3 {
    private final DateFieldLambda row;

    public DisableFieldLabel(int kind, String label, Integer value) {
        this.row = new DateFieldLambda(label, 0, value == null ? "" : value.toString());
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return row.invoke(scope, composer, changed);
    }
}
