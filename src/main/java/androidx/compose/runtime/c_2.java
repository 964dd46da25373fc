package androidx.compose.runtime;

import kotlin.Unit;

import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.forms.FormsDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.forms.StageScope;

import kotlin.jvm.functions.Function2;

/**
 * Each instance forwards to one fixed target. The selector passed at construction chooses the
 * target, so one class serves several unrelated call sites.
 */
public final class c_2 implements Function2 {

    public final int a;

    public c_2(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Any selector other than 0, 1 or 2 falls to the last branch. If the arguments do not
        // match that branch's types, the cast throws ClassCastException.
        switch (this.a) {
            // Kinds 0, 1, 2 (library internals under obfuscated names:
            // ComposableSingletons$CompositionKt, DefaultEndToEndEventLogger,
            // DefaultPaymentCollectionHealthLogger) only the libraries' own code could run; they
            // were dropped.
            default:
                ((FormsDomain.Builder) first).stage = (StageScope) second;
                return Unit.INSTANCE;
        }
    }
}
