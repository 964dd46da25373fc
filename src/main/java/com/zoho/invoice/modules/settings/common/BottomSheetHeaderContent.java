/*
 * Function2 that holds the arguments of one BottomSheetHeader.HeaderContent call. When Compose
 * invokes it with a Composer, it calls HeaderContent again with the same label, enabled flag,
 * action, colour, brush, modifier and content slot.
 */
package com.zoho.invoice.modules.settings.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomSheetHeaderContent implements Function2 {

    public final String label;

    public final boolean enabled;

    public final Function0 action;

    public final Color color;

    public final Brush brush;

    public final Modifier modifier;

    public final Function3 content;

    /**
     * Changed-bits mask from the first call. It is handed back on each later call so Compose can
     * tell which arguments changed.
     */
    public final int changed;

    public BottomSheetHeaderContent(String str, boolean z, Function0 function0, Color color, Brush brush, Modifier modifier, Function3 function3, int i) {
        this.label = str;
        this.enabled = z;
        this.action = function0;
        this.color = color;
        this.brush = brush;
        this.modifier = modifier;
        this.content = function3;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 0 is OR-ed into the mask before updateChangedFlags adjusts it. The int in obj2 is
        // unboxed but not used.
        BottomSheetHeader.HeaderContent(this.label, this.enabled, this.action, this.color, this.brush, this.modifier, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
