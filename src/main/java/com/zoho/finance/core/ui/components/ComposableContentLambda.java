/*
 * Wraps one call to CoachFormNavigationBar.content as a two-argument function that takes a
 * Composer, so the call can be run again later with the three ints captured at construction.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    public final int capturedValue;
    public final int changedFlags;
    public final int changedBits;

    public ComposableContentLambda(int capturedValue, int changedFlags, int changedBits) {
        this.capturedValue = capturedValue;
        this.changedFlags = changedFlags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        // The changed argument passed to invoke is ignored; the stored flags are ORed with 1 and
        // run through updateChangedFlags before being forwarded.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CoachFormNavigationBar.content(this.capturedValue, updateChangedFlags, composer, this.changedBits);
        return Unit.INSTANCE;
    }
}
