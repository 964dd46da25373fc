/*
 * Packs four unrelated two-argument bodies into one Function2 class. The integer kind chosen at
 * construction selects the body on each invoke. Kind 0 forwards a Composer and an unboxed int, and
 * kinds 1 and 2 forward a scope builder and a metric to the logger helpers, returning their
 * results. Any other kind writes the second argument into the forms builder's stage field and
 * returns Unit.
 */
package androidx.compose.runtime;

import kotlin.Unit;

import com.stripe.jvmcore.forms.dagger.JvmFormsModule;
import com.stripe.paymentcollection.DefaultPaymentCollectionHealthLogger;
import com.stripe.paymentcollection.metrics.DefaultEndToEndEventLogger;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.forms.FormsDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.forms.StageScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.EndToEndScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.PaymentsScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter;
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer;

import kotlin.jvm.functions.Function2;

public final class c_2 implements Function2 {

    /**
     * Fixed selector for invoke; it is set once in the constructor and never changes.
     */
    public final int a;

    public c_2(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.a) {
            case 0:
                return ComposableSingletons$CompositionKt.a((Composer) first, ((Integer) second).intValue());
            case 1:
                return DefaultPaymentCollectionHealthLogger.n((PaymentsScope.Builder) first, (Counter) second);
            case 2:
                return DefaultEndToEndEventLogger.f((EndToEndScope.Builder) first, (Timer) second);
            // Every kind other than 0, 1 or 2 lands here, including negative values, so an
            // unexpected kind quietly sets the stage instead of failing.
            default:
                ((FormsDomain.Builder) first).stage = (StageScope) second;
                return Unit.INSTANCE;
        }
    }
}
