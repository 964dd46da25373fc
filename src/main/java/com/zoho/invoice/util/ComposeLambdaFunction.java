/*
 * Wraps a composable lambda as a two-argument function that takes a Composer and change flags. It
 * renders the wrapped content inside a traceable composition group, or skips the group when
 * nothing requires it to run.
 */
package com.zoho.invoice.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaFunction implements Function2 {
    public final Function2<Composer, Integer, Unit> content;

    public ComposeLambdaFunction(ComposableLambda composableLambda) {
        this.content = (Function2<Composer, Integer, Unit>) (Function2) composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Renders the wrapped content unless this group can be skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1219407962, changed, -1, "com.zoho.invoice.util.WhatsAppUtils.renderComposableToBitmapSafe.<anonymous>.<anonymous>.<anonymous> (WhatsAppUtils.kt:413)");
            }
            if (androidx.camera.video.internal.config.b_2.f(composer, 0, this.content)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
