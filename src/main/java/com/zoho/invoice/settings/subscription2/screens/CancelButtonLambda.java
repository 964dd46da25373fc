/*
 * Supplies the body of a composable lambda that draws the cancel-subscription label as styled
 * text. The branch it runs is picked by a variant number fixed at construction. Compose calls
 * invoke with the current Composer and a changed-flags integer. The body then either emits the
 * label between optional trace markers or skips the group when nothing changed.
 */
package com.zoho.invoice.settings.subscription2.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.invoice.compose.components.StyledText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 is the cancel-subscription label content.
 */
public final class CancelButtonLambda implements Function2 {
    /**
     * Set once in the constructor. Only 0 has a body; any other value makes every invoke throw.
     */
    public final int variant;

    public CancelButtonLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // The body runs when the low two flag bits are not 2, meaning something may
                    // have changed, or when bit 1 forces it. Otherwise the composer may keep the
                    // earlier output.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1941577323, intValue, -1,
                                    "com.zoho.invoice.settings.subscription2.screens.ComposableSingletons$NewSubscribeScreenKt.lambda$-1941577323.<anonymous> (NewSubscribeScreen.kt:1141)");
                        }
                        // The last argument is a mask of parameters left at their defaults. 2046
                        // sets bits 1 to 10, so all ten arguments after the text take their
                        // defaults. The string resource is resolved through the composer.
                        StyledText.StyledLabel(StringResources_androidKt.stringResource(
                                com.zoho.erp.retail.R.string.zb_cancel_subscription, composer, 0), null, null, 0L,
                                null, null, 0L, 0L, 0, null, false, composer, 0, 0, 2046);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // Skipping keeps the label already emitted without reading the string
                        // resource again.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // The other variant (a library's internals under obfuscated names: the card reader SDK's
            // LogModule health-metric builder) only the library's own code could run; it was dropped.
            default:
                // Throws instead of returning Unit, so an unsupported variant fails at once rather
                // than rendering nothing.
                throw new IllegalStateException("CancelButtonLambda has no body for variant " + variant);
        }
    }
}
