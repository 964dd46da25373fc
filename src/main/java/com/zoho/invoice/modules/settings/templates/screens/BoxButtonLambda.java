/*
 * Replays a SelectTemplateKt.SelectTemplateButton call inside the captured BoxScope whenever it is
 * invoked with a Composer, reusing the click callback and flags given to the constructor.
 */
package com.zoho.invoice.modules.settings.templates.screens;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BoxButtonLambda implements Function2 {
    public final BoxScope boxScope;
    public final Function0 onClick;
    public final int changed;

    public BoxButtonLambda(BoxScope boxScope, Function0 onClick, int changed) {
        this.boxScope = boxScope;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The second argument must be a non-null Integer. Its value is read and dropped, and the
        // stored flags are passed on instead.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        SelectTemplateKt.SelectTemplateButton(this.boxScope, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
