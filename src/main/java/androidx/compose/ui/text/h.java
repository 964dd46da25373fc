/*
 * A two-argument function whose meaning is set by caseId. Kinds 2 and 3 assign the second argument
 * to a field of a logging builder and return Unit. Kind 4 is a composable body that emits nothing
 * apart from optional trace events. Every remaining kind draws a localized message in red with end
 * padding. The composable kinds take the composer from the first argument and the change flags
 * from the second.
 */
package androidx.compose.ui.text;

import androidx.compose.foundation.layout.JavaLayoutCallsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.stripe.paymentcollection.metrics.WaitForPosCommandEventLogger;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.UsbScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.StageScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter;
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer;
import com.stripe.stripeterminal.internal.common.adapter.BbposUsbAdapter;
import com.zoho.invoice.compose.components.JavaTextCallsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class h implements Function2 {
    /**
     * Picks the branch in invoke; any value other than 2, 3 and 4 reaches the message body.
     */
    public final int caseId;

    public h(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (caseId) {
            // Cases 0 and 1 (Compose's annotated-string saver, the card reader SDK's payment
            // counters, under their obfuscated names) only the libraries' own code could run; they
            // were dropped.
            case 2:
                ((StageScope.Builder) o).pos_app_processing = (Timer) o1;
                return Unit.INSTANCE;
            case 3:
                ((UsbScope.Builder) o).unexpected_disconnect = (Counter) o1;
                return Unit.INSTANCE;
            case 4:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // Here the low two bits decide. A flags value of 2 passes false, so the
                    // composer may skip, while 0, 1 or 3 passes true.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1167859388, intValue, -1,
                                    "com.zoho.finance.core.ui.components.ComposableSingletons$CustomTextViewKt.lambda$1167859388.<anonymous> (CustomTextView.kt:296)");
                        }
                        // Nothing is emitted between the trace calls, so this body contributes no
                        // UI.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // Same two-bit check as kind 4: only a masked value of 2 passes false.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1822252997, intValue, -1,
                                    "com.zoho.invoice.modules.currency.kotlin.ui.ComposableSingletons$CurrencyListScreenKt.lambda$1822252997.<anonymous> (CurrencyListScreen.kt:1126)");
                        }
                        // The string, colour and padding are all resolved from resources through
                        // the composer while composing.
                        String s = StringResources_androidKt.stringResource(com.zoho.erp.retail.R.string.zohoinvoice_android_common_items_msg,
                                composer, 0);
                        // Start, top and bottom keep their defaults; only the end padding comes
                        // from the resource.
                        JavaTextCallsKt.coloredText(s,
                                ColorResources_androidKt.colorResource(com.zoho.erp.retail.R.color.delete_red, composer,
                                0),
                                JavaLayoutCallsKt.paddingEnd(Modifier.Companion,
                                PrimitiveResources_androidKt.dimensionResource(com.zoho.erp.retail.R.dimen.zf_size_25dp,
                                composer, 0)), null, composer, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
