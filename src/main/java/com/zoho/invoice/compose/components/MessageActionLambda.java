/*
 * Calls CustomDialogBoxKt.SingleButtonDialogWithTitle again with a stored title, message, button
 * text and dismiss callback whenever Compose invokes this object with a Composer.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageActionLambda implements Function2 {
    public final String title;
    public final String message;
    public final String buttonText;
    /**
     * Only handed to the dialog. This object never calls it itself.
     */
    public final Function0 onDismiss;
    public final int changed;

    public MessageActionLambda(String title, String message, String buttonText, Function0 onDismiss, int changed) {
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).getClass();
        // Bit 0 is added to the saved word before the adjustment. Example: 4 becomes 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CustomDialogBoxKt.SingleButtonDialogWithTitle(this.title, this.message, this.buttonText, this.onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
