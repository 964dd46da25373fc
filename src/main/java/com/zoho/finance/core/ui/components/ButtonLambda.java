/*
 * Restart lambda for ActionButtonKt.ActionButton. It stores the text, colour, enabled state and
 * the click and long-click handlers. invoke calls ActionButton again with the runtime's Composer
 * and the stored flags, after setting bit 0 and applying updateChangedFlags.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    /**
     * Passed as the fifth argument, after onClick; the constructor takes the two handlers in that
     * same order.
     */
    public final Function0 onLongClick;
    public final String text;
    public final long color;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;

    public ButtonLambda( String text, long color, boolean enabled, Function0 onClick, Function0 onLongClick, int changed) {
        
        this.text = text;
        this.color = color;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ActionButtonKt.ActionButton(this.text, this.color, this.enabled, this.onClick, this.onLongClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
