package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Content of a disabled field's container (the default kind of TemplateComposeLambda): its
 * [label] over its [value], shown and not typed into. [kind] is 0, the only one its caller builds.
 */
public final class DisableFieldLabel implements Function3 {
    public final int kind;
    public final String label;
    public final Integer value;

    public DisableFieldLabel(int kind, String label, Integer value) {
        this.kind = kind;
        this.label = label;
        this.value = value;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        // The low bits 2 (16 with the scope's slot) mean nothing changed: the body may be skipped.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            TaxRegistrationFieldsKt.ValueRow(this.label, this.value == null ? "" : this.value.toString(), false, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
