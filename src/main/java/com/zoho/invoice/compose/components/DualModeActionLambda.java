/*
 * Serves two composable calls from one class, chosen by mode when invoke runs. Mode 0 is set by
 * the constructor that takes strings and two Function0 values, and it draws
 * ButtonComponentsKt.DialogButtons. Mode 1 is set by the constructor that takes a Modifier and a
 * TextFieldValue, and it draws ContactFieldComponent.ContactTextField. The shared fields primary,
 * secondary and callback hold values of different types in each mode, and invoke casts them back
 * to match. Both paths send the stored changed value with its low bit set through
 * updateChangedFlags.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.zoho.modules.settings.preference.contacts.presentation.ContactFieldComponent;

public final class DualModeActionLambda implements Function2 {
    /**
     * Holds the positive button text in mode 0 and the Modifier in mode 1. It is typed Object so
     * either can fit.
     */
    public final Object primary;
    public final String text;
    /**
     * Holds the negative button text in mode 0 and the TextFieldValue in mode 1.
     */
    public final Object secondary;
    public final Function0 onClick;
    /**
     * Holds a Function0 negative-click handler in mode 0 and a Function1 value-change handler in
     * mode 1.
     */
    public final Function callback;
    public final int changed;
    /**
     * Only two values are set, one by each constructor: 1 by the Modifier constructor and 0 by the
     * string constructor.
     */
    public final int mode;

    public DualModeActionLambda(Modifier modifier, String text, TextFieldValue textFieldValue, Function0 onClick, Function1 onValueChange, int changed) {
        this.mode = 1;
        this.primary = modifier;
        this.text = text;
        this.secondary = textFieldValue;
        this.onClick = onClick;
        this.callback = onValueChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any mode other than 0 takes the text-field branch, so the casts there depend on the
        // Modifier constructor having filled the fields.
        switch (this.mode) {
            case 0:
                String positiveText = (String) this.primary;
                String negativeText = (String) this.secondary;
                Function0 onNegativeClick = (Function0) this.callback;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The order here differs from the constructor's: the negative text comes before
                // onClick, and the negative handler comes last.
                ButtonComponentsKt.DialogButtons(this.text, positiveText, negativeText, this.onClick, onNegativeClick, composer, changedFlags);
                break;
            default:
                Modifier modifier = (Modifier) this.primary;
                TextFieldValue textFieldValue = (TextFieldValue) this.secondary;
                Function1 onValueChange = (Function1) this.callback;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ContactFieldComponent.ContactTextField(modifier, this.text, textFieldValue, this.onClick, onValueChange, composer2, changedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }

    public DualModeActionLambda(String text, String positiveText, Function0 onClick, String negativeText, Function0 onNegativeClick, int changed) {
        this.mode = 0;
        this.text = text;
        this.primary = positiveText;
        this.onClick = onClick;
        this.secondary = negativeText;
        this.callback = onNegativeClick;
        this.changed = changed;
    }
}
