/*
 * Dispatches a two-argument call to one of five static helpers chosen by the kind set at
 * construction, returning the helper's result. Kind 0 takes a saver scope and a line-height style,
 * and kind 1 takes two strings. Kinds 2 and 3 take a scope builder with a counter, and any other
 * kind takes an end-to-end scope builder with a timer. The casts are unchecked, so arguments must
 * match the kind or invoke() throws ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.LineHeightStyle;

import com.stripe.android.paymentsheet.utils.TestMetadataKt;
import com.stripe.offlinemode.helpers.DefaultOfflinePaymentValidator;
import com.stripe.paymentcollection.DefaultPaymentCollectionHealthLogger;
import com.stripe.paymentcollection.metrics.DefaultEndToEndEventLogger;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.PaymentsScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.EndToEndScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter;
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer;

import kotlin.jvm.functions.Function2;

public final class l implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int a;

    public l(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.a) {
            case 0:
                return SaversKt.l((SaverScope) arg1, (LineHeightStyle) arg2);
            case 1:
                return TestMetadataKt.a((String) arg1, (String) arg2);
            case 2:
                return DefaultOfflinePaymentValidator.b((DiscreteScope.Builder) arg1, (Counter) arg2);
            case 3:
                return DefaultPaymentCollectionHealthLogger.e((PaymentsScope.Builder) arg1, (Counter) arg2);
            // Every kind above 3, and any negative kind, lands here.
            default:
                return DefaultEndToEndEventLogger.c((EndToEndScope.Builder) arg1, (Timer) arg2);
        }
    }
}
