/*
 * Captures every argument of one BaseAlertDialogBox call so invoke can call it again on a given
 * composer. The captured arguments are the modifier, text colour, title, message, an options slot,
 * the dismiss callback, two button labels with their click callbacks, and a button style. Two
 * changed masks and a defaults mask are stored with them and passed back, so the replay sees the
 * same masks apart from bit 0 of the first.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormSectionComposable implements Function2 {
    public final Modifier $modifier;
    public final long $textColor;
    public final String $title;
    public final String $message;
    /**
     * The options slot is itself a two-argument function; it is stored and passed on, not invoked
     * here.
     */
    public final Function2 $options;
    public final Function0 $onDismissRequest;
    public final String $firstButtonText;
    public final String $secondButtonText;
    public final Function0 $onFirstButtonClick;
    public final Function0 $onSecondButtonClick;
    public final AlertDialogButtonStyle $dialogOptions;
    public final int $$changed;
    /**
     * Second changed mask. Unlike the first, it reaches updateChangedFlags without bit 0 being
     * set.
     */
    public final int $$changed1;
    /**
     * Defaults mask, passed back to the dialog as it was received.
     */
    public final int $$default;

    public FormSectionComposable(Modifier modifier, long textColor, String title, String message, Function2 options, Function0 onDismissRequest, String firstButtonText, String secondButtonText, Function0 onFirstButtonClick, Function0 onSecondButtonClick, AlertDialogButtonStyle dialogOptions, int changed, int changed1, int defaults) {
        this.$modifier = modifier;
        this.$textColor = textColor;
        this.$title = title;
        this.$message = message;
        this.$options = options;
        this.$onDismissRequest = onDismissRequest;
        this.$firstButtonText = firstButtonText;
        this.$secondButtonText = secondButtonText;
        this.$onFirstButtonClick = onFirstButtonClick;
        this.$onSecondButtonClick = onSecondButtonClick;
        this.$dialogOptions = dialogOptions;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Only the first mask gets bit 0 ORed in: a first mask of 8 becomes 9, while a second mask
        // of 8 stays 8 before updateChangedFlags. The arguments must stay in BaseAlertDialogBox's
        // parameter order.
        CustomDialogBoxKt.BaseAlertDialogBox(this.$modifier, this.$textColor, this.$title, this.$message, this.$options, this.$onDismissRequest, this.$firstButtonText, this.$secondButtonText, this.$onFirstButtonClick, this.$onSecondButtonClick, this.$dialogOptions, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
