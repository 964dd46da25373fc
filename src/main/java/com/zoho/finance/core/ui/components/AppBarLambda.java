/*
 * Replays an AppBarKt2.AppBar call when the Compose runtime restarts it. It uses the modifier,
 * title, centring flag, back handler, scroll state, colour, window insets and actions slot
 * captured at construction. The constructor takes these in the same order as AppBar, and invoke
 * forwards them with the runtime's Composer, the updated change flags and default1.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppBarLambda implements Function2 {
    public final String title;
    public final Function2 actions;
    public final Modifier modifier;
    public final boolean centered;
    public final long containerColor;
    public final Function0 onBack;
    public final WindowInsets windowInsets;
    public final boolean scrolled;
    public final int changed;
    /**
     * Passed to AppBar unchanged on every restart, so the parameters it marks fall back to their
     * defaults each time, as in the first call.
     */
    public final int default1;

    public AppBarLambda( Modifier modifier, String title, boolean centered, Function0 onBack, boolean scrolled, long containerColor, WindowInsets windowInsets, Function2 actions, int changed, int default1) {
        

        this.modifier = modifier;
        this.title = title;
        this.centered = centered;
        this.onBack = onBack;
        this.scrolled = scrolled;
        this.containerColor = containerColor;
        this.windowInsets = windowInsets;
        this.actions = actions;
        this.changed = changed;
        this.default1 = default1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The bit-0 update applies to changed only; default1 is not altered.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AppBarKt2.AppBar(this.modifier, this.title, this.centered, this.onBack, this.scrolled, this.containerColor, this.windowInsets, this.actions, composer, updateChangedFlags, this.default1);
        return Unit.INSTANCE;
    }
}
