/*
 * Calls ZoomableImage again with the arguments it stored, so the same image, modifier, content
 * scale and callbacks are passed each time it is invoked with a composer. The second argument it
 * receives is ignored.
 */
package com.zoho.finance.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ZoomableImageLambda implements Function2 {
    public final ImageSource $contentState;
    public final int $defaultFlags;
    public final ContentScale $contentScale;
    public final int $changedFlags;
    public final Function1 $onStateChange;
    public final Function0 $onLoading;
    public final Modifier $modifier;

    public ZoomableImageLambda(final ImageSource contentState, final Modifier modifier, final ContentScale contentScale, final Function0 onLoading, final Function1 onStateChange, final int changedFlags, final int defaultFlags) {
        this.$contentState = contentState;
        this.$modifier = modifier;
        this.$contentScale = contentScale;
        this.$onLoading = onLoading;
        this.$onStateChange = onStateChange;
        this.$changedFlags = changedFlags;
        this.$defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // OR-ing with 1 sets the lowest bit of the stored flags before updateChangedFlags adjusts
        // them, so a stored 4 becomes 5. The default flags are passed on unchanged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1);
        int defaultFlags = this.$defaultFlags;
        ZoomableImageUtilKt.ZoomableImage(this.$contentState, this.$modifier, this.$contentScale, this.$onLoading, this.$onStateChange, composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
