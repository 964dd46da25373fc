/*
 * Draws the confirm button of a date picker dialog as a composable slot lambda. When run, it
 * remembers a DatePickerAction built from the date callback, the picker state and the dismiss
 * callback. It then shows that action as the click of a TextButton whose content is a remembered
 * composable lambda built from the context.
 */
package com.zoho.finance.core.ui.components;

import android.content.Context;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DatePickerConfirmButton implements Function2 {
    public final Function1 onDateSelected;
    public final DatePickerState state;
    public final Function0 onDismiss;
    /**
     * Used only for the button content; it is not among the inputs that rebuild the click action.
     */
    public final Context context;

    public DatePickerConfirmButton(Function1 onDateSelected, DatePickerState state, Function0 onDismiss, Context context) {
        this.onDateSelected = onDateSelected;
        this.state = state;
        this.onDismiss = onDismiss;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Runs the body when the two low bits differ from 2 or the lowest bit is set; otherwise
        // the group is skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-874616417, changed, -1, "com.zoho.finance.core.ui.components.DatePickerModal.<anonymous> (CustomDatePickerDialog.kt:185)");
            }
            Function1 onDateSelected = this.onDateSelected;
            // Each changed call compares and stores its input in the composer's slots. The three
            // checks must therefore run in this same order on every pass, and none may be
            // short-circuited.
            boolean invalid = composer.changed(onDateSelected);
            DatePickerState state = this.state;
            invalid = invalid | composer.changed(state);
            Function0 onDismiss = this.onDismiss;
            invalid = invalid | composer.changed(onDismiss);
            // The click action is remembered and rebuilt only when one of its inputs changes.
            Object onConfirm = composer.rememberedValue();
            if (invalid || onConfirm == Composer.Companion.getEmpty()) {
                onConfirm = new DatePickerAction(onDateSelected, state, onDismiss);
                composer.updateRememberedValue(onConfirm);
            }
            ButtonKt.TextButton((Function0) onConfirm, null, false, null, null, null, null, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(1157995650, true,
                    new androidx.compose.foundation.lazy.t(this.context, 1), composer, 54), composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
