/*
 * Restart block for RetryLayout, which takes no arguments besides the composer. On restart it
 * calls RetryLayout again with the stored changed word and the force flag set, so the call
 * executes instead of skipping.
 */
package com.zoho.invoice.settings.subscription2.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RetryLambda implements Function2 {
    public final int changed;

    public RetryLambda(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        NewSubscribeScreenKt.RetryLayout(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
