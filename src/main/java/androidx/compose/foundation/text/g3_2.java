package androidx.compose.foundation.text;

import kotlin.Unit;

import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.StageScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer;

import kotlin.jvm.functions.Function2;

/**
 * Stateless two-argument function. The kind, fixed at construction, picks one of six static
 * targets. Any kind other than 0 to 4 falls to the last target.
 */
public final class g3_2 implements Function2 {
    public final int a;

    public g3_2(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Each branch casts both arguments to the types its target expects, so a mismatched
        // argument throws ClassCastException before the target runs.
        switch (this.a) {
            // Kinds 0, 1, 2, 3 and the default (library internals under obfuscated names: ?,
            // DefaultCardNumberController, DefaultPaymentCollectionHealthLogger, SaversKt,
            // TextFieldScrollerPosition) only the libraries' own code could run; they were dropped.
            case 4:
                ((StageScope.Builder) p1).online_auth = (Timer) p2;
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.a);
        }
    }
}
