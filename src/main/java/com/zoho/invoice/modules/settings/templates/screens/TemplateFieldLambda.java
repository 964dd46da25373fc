/*
 * Replays one of two composables, chosen by which constructor was used. The first constructor
 * builds kind 0, a labelled switch with a Modifier, and the second builds kind 1, a tax
 * registration field with a second string. Both kinds share the text, the enabled flag and the
 * stored change flags.
 */
package com.zoho.invoice.modules.settings.templates.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.TaxRegistrationFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TemplateFieldLambda implements Function2 {
    // Selects which composable this lambda invokes.
    public final int kind;
    public final String text;
    // A Modifier for kind 0, a String for kind 1.
    public final Object payload;
    public final boolean enabled;
    public final int changed;

    /**
     * Kind 0: the Modifier goes into payload, and invoke renders LabelledSwitch.
     */
    public TemplateFieldLambda(int changed, Modifier modifier, String text, boolean enabled) {
        this.kind = 0;
        this.text = text;
        this.payload = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    /**
     * Kind 1: value goes into payload and is passed as the field's second string after text. Only
     * the argument types and their order tell the two constructors apart.
     */
    public TemplateFieldLambda(String text, int changed, String value, boolean enabled) {
        this.kind = 1;
        this.text = text;
        this.enabled = enabled;
        this.payload = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Bit 0 forces the restart.
                TemplateCustomizeContent2.LabelledSwitch((Modifier) this.payload, this.text, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                String value = (String) this.payload;
                // TaxRegistrationField takes the flags and composer before its data, unlike
                // LabelledSwitch above.
                TaxRegistrationFieldKt.TaxRegistrationField(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer2, this.text, value, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
