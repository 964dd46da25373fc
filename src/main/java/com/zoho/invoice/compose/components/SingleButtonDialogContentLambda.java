/*
 * Draws the body of a dialog card. When the composer does not skip, it builds a CustomCard whose
 * width depends on screen orientation. The card's inner content is a remembered composable lambda
 * that wraps RefreshIndicatorContent, built from the stored title, message, button text and click
 * callback. Trace calls surround the work only while a trace is running.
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

public final class SingleButtonDialogContentLambda implements Function2 {
    public final String title;
    public final String message;
    public final String buttonText;
    public final Function0 onButtonClick;

    public SingleButtonDialogContentLambda(String title, String message, String buttonText, Function0 onButtonClick) {
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.onButtonClick = onButtonClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // If the low two bits of changed equal 2, false is passed and the composer may skip the
        // body. For example, changed = 2 gives false and changed = 3 gives true.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // traceEventStart and traceEventEnd sit behind the same check, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1431569292, changed, -1, "com.zoho.invoice.compose.components.SingleButtonDialogWithTitle.<anonymous> (CustomDialogBox.kt:295)");
            }
            // Card takes 90% of the width in portrait and 70% in landscape
            CustomCardKt.CustomCard(SizeKt.fillMaxWidth(Modifier.Companion, composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).orientation == 1 ? 0.9f : 0.7f), PrimitiveResources_androidKt.dimensionResource(com.zoho.erp.retail.R.dimen.dp0, composer, 0), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1585930587, true, new RefreshIndicatorContent(this.title, this.message, this.buttonText, this.onButtonClick), composer, 54), composer, 3072, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the card emitted by the previous composition stays in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
