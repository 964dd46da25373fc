/*
 * Replays a DialogButton call inside a row scope on the composer given to invoke. It passes the
 * captured content colour, text, button content colour and click action.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RowContentComposable implements Function2 {
    public final RowScope $this_Row;
    public final long $buttonContentColor;
    public final int $$changed;
    public final long $contentColor;
    public final String $text;
    /**
     * Despite its name, this holds the click action from the constructor's onClick parameter. It
     * goes to DialogButton as the fifth argument and is not called here.
     */
    public final Function0<Unit> $this_DialogButton;

    public RowContentComposable(RowScope rowScope, long contentColor, String text, long buttonContentColor, Function0 onClick, int changed) {
        this.$this_Row = rowScope;
        this.$contentColor = contentColor;
        this.$text = text;
        this.$buttonContentColor = buttonContentColor;
        this.$this_DialogButton = onClick;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags, so 10 becomes 11 and 11
        // stays 11.
        CustomDialogBoxKt.DialogButton(this.$this_Row, this.$contentColor, this.$text, this.$buttonContentColor, this.$this_DialogButton, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
