/*
 * Recomposition callback that replays VerticalSpacer.spacer with the stored action value. When
 * invoked with a Composer, it sets the lowest changed bit, runs updateChangedFlags, passes the
 * result along and returns Unit.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeUpdateLambda implements Function2 {
    /**
     * Forwarded as the first argument of spacer.
     */
    public final int action;
    public final int changed;
    public final int defaults;

    public ComposeUpdateLambda(int i, int i2, int i3) {
        this.action = i;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        VerticalSpacer.spacer(this.action, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
