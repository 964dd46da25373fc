/*
 * Dispatches a two-argument call to one of four static helpers, picked by the kind given to the
 * constructor. Kind 0 takes a saver scope and a TextUnit. Kinds 1 and 2 each take a discrete-scope
 * builder and a counter. Any other kind takes a health-metric builder and an offline domain. The
 * casts are unchecked, so arguments that don't match the kind throw ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.unit.TextUnit;

import com.stripe.offlinemode.dagger.OfflineLogModule;
import com.stripe.offlinemode.forwarding.DefaultOfflineForwardingManager;
import com.stripe.paymentcollection.metrics.DefaultDiscreteEventLogger;
import com.stripe.proto.terminal.clientlogger.pub.message.health.HealthMetric;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter;

import kotlin.jvm.functions.Function2;

public final class k implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int a;

    public k(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.a) {
            case 0:
                return SaversKt.N((SaverScope) arg1, (TextUnit) arg2);
            case 1:
                // Kinds 1 and 2 differ only in which DiscreteScope.Builder type the first argument
                // must be.
                return DefaultOfflineForwardingManager.b((DiscreteScope.Builder) arg1, (Counter) arg2);
            case 2:
                return DefaultDiscreteEventLogger.b((com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.DiscreteScope.Builder) arg1,
                        (Counter) arg2);
            default:
                return OfflineLogModule.f((HealthMetric.Builder) arg1, (OfflineDomain) arg2);
        }
    }
}
