package com.zoho.invoice.settings.subscription2.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.stripe.proto.terminal.clientlogger.pub.message.health.HealthMetric;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.ConnectivityDomain;
import com.stripe.stripeterminal.internal.common.dagger.LogModule;
import com.zoho.invoice.compose.components.StyledText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two unrelated bodies share this class. Variant 0 is the cancel-subscription label content; any
 * other value forwards its two arguments to LogModule.g.
 */
public final class CancelButtonLambda implements Function2 {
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
                    // Drawing is skipped when the parent reports no change, unless bit 0 forces
                    // it.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            // This trace key equals the key cancelSubscriptionLambda is created
                            // with in ComposableSingletons.
                            ComposerKt.traceEventStart(-1941577323, intValue, -1,
                                    "com.zoho.invoice.settings.subscription2.screens.ComposableSingletons$NewSubscribeScreenKt.lambda$-1941577323.<anonymous> (NewSubscribeScreen.kt:1141)");
                        }
                        // Only the label text is given; the other arguments take their defaults as
                        // selected by the final mask.
                        StyledText.StyledLabel(StringResources_androidKt.stringResource(
                                com.zoho.erp.retail.R.string.zb_cancel_subscription, composer, 0), null, null, 0L,
                                null, null, 0L, 0L, 0, null, false, composer, 0, 0, 2046);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                // obj must be a HealthMetric.Builder and obj2 a ConnectivityDomain, or these casts
                // throw.
                return LogModule.g((HealthMetric.Builder) obj, (ConnectivityDomain) obj2);
        }
    }
}
