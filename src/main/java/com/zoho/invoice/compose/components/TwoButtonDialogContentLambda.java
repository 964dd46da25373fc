/*
 * Draws the body of a two-button dialog. Unless the composer skips, it lays out a CustomCard sized
 * by orientation. It fills the card with a remembered composable lambda around
 * TwoButtonDialogContent, which carries the message, both button labels and both click callbacks.
 * Trace calls surround the work only while a trace is active.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TwoButtonDialogContentLambda implements Function2 {
    public final String message;
    public final String positiveButtonText;
    public final Function0 onPositiveClick;
    public final String negativeButtonText;
    public final Function0 onNegativeClick;

    public TwoButtonDialogContentLambda(String message, String positiveButtonText, Function0 onPositiveClick, String negativeButtonText, Function0 onNegativeClick) {
        this.message = message;
        this.positiveButtonText = positiveButtonText;
        this.onPositiveClick = onPositiveClick;
        this.negativeButtonText = negativeButtonText;
        this.onNegativeClick = onNegativeClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // If the low two bits of changed are 2, false is passed and the composer may skip the
        // body. For example, 6 & 3 = 2 gives false, while 5 & 3 = 1 gives true.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The start and end trace calls share one guard, so they stay balanced.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-615697954, changed, -1, "com.zoho.invoice.compose.components.CustomDialogBoxWithTwoButtons.<anonymous> (CustomDialogBoxWithTwoButtons.kt:40)");
            }
            // Card takes 90% of the width in portrait and 70% in landscape
            CustomCardKt.CustomCard(SizeKt.fillMaxWidth(Modifier.Companion, composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).orientation == 1 ? 0.9f : 0.7f), PrimitiveResources_androidKt.dimensionResource(com.zoho.erp.retail.R.dimen.dp0, composer, 0), null, (Function2) ComposableLambdaKt.rememberComposableLambda(1720846799, true, new TwoButtonDialogContent(this.message, this.positiveButtonText, this.onPositiveClick, this.negativeButtonText, this.onNegativeClick), composer, 54), composer, 3072, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the group keeps what it emitted the previous time.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
