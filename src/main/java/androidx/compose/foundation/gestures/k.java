package androidx.compose.foundation.gestures;

import kotlin.Unit;

import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.updates.EndToEndScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.updates.UpdatesDomain;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback. The selector fixes the branch and, with it, the argument types the caller
 * must supply.
 */
public final class k implements Function2 {
    public final  int  a;

    public  k(int selector) {
        this.a = selector;
    }

    @Override
    public final Object  invoke(Object first, Object second) {
        // Branches 0 to 4 expect a SaverScope and a state, and the last two expect a builder and a
        // metric. A mismatched pair throws ClassCastException.
        switch (this.a) {
            // Kinds 0, 1, 2, 3, 4, 5 (library internals under obfuscated names:
            // BbposPaymentCollectionListener, CarouselPagerState, Companion, SaversKt,
            // Savers_androidKt) only the libraries' own code could run; they were dropped.
            // Selector 6 and every unlisted value, negatives included, land here.
            default: ((UpdatesDomain.Builder) first).end_to_end = (EndToEndScope) second; return Unit.INSTANCE;
        }
    }
}
