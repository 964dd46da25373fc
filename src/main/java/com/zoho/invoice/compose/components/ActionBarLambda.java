/*
 * Keeps every argument of ActionBarItem so the call can be replayed later. invoke takes a Composer
 * and passes the stored title, modifier, enabled flag, click handler, content block and icon
 * resource to ActionBarItem, then returns Unit.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ActionBarLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function3 content;
    public final int iconRes;
    public final int changed;
    public final int defaults;

    public ActionBarLambda(String title, Modifier modifier, boolean enabled, Function0 onClick, Function3 content, int iconRes, int changed, int defaults) {
        this.title = title;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.iconRes = iconRes;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument supplies the Composer. The second is unboxed and then dropped,
        // because the flags sent on come only from the captured changed value.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are changed with its lowest bit set, run through the runtime's
        // updateChangedFlags. For example, 4 becomes 5 before that step.
        ActionBarComponentsKt.ActionBarItem(this.title, this.modifier, this.enabled, this.onClick, this.content, this.iconRes, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
