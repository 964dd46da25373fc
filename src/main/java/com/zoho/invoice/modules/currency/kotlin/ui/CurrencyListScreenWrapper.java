/*
 * Captures the arguments of a ShowListScreenMoreOptionMenu call. When invoked with a Composer, it
 * replays that call with the same values, which lets Compose restart the menu on recomposition
 * without the original caller.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CurrencyListScreenWrapper implements Function2 {
    public final Modifier modifier;
    public final boolean visible;
    public final Function0 onDismiss;
    public final Function0 onClick;
    public final boolean enabled;
    /**
     * Change bit flags from the original call, kept so that each replay can derive its own flags
     * from them.
     */
    public final int changed;

    public CurrencyListScreenWrapper(Modifier modifier, boolean visible, Function0 onDismiss, Function0 onClick, boolean enabled, int changed) {
        this.modifier = modifier;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting the lowest bit forces the replayed call to run. It is the same bit that
        // shouldExecute takes as its force argument in the menu item lambda. updateChangedFlags
        // then adjusts the other bits for a restart.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CurrencyListScreenKt.ShowListScreenMoreOptionMenu(this.modifier, this.visible, this.onDismiss, this.onClick, this.enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
