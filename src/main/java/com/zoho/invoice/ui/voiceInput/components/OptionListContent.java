/*
 * Restart lambda that repeats an ItemList call with its stored modifier, selected flag, option
 * list and dismiss callback whenever recomposition restarts that call.
 */
package com.zoho.invoice.ui.voiceInput.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionListContent implements Function2 {
    public final Modifier modifier;
    public final boolean selected;
    public final List options;
    public final Function0 onDismiss;
    public final int changed;
    /**
     * Second flag word, passed to ItemList as stored, without conversion or force bit.
     */
    public final int changed1;

    public OptionListContent(Modifier modifier, boolean selected, List options, Function0 onDismiss, int changed, int changed1) {
        this.modifier = modifier;
        this.selected = selected;
        this.options = options;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Only the first word gets the force bit and conversion. The flags passed to invoke are
        // only cast and never read.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ItemListKt.ItemList(this.modifier, this.selected, this.options, this.onDismiss, composer, updateChangedFlags, this.changed1);
        return Unit.INSTANCE;
    }
}
