/*
 * Two-argument function with three branches: the anchored draggable companion's d, the carousel
 * state's static c, and the listener's static f. Each casts its arguments, so wrong types throw
 * ClassCastException.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.saveable.SaverScope;

import com.stripe.core.bbpos.hardware.BbposPaymentCollectionListener;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.PaymentsScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter;

import kotlin.jvm.functions.Function2;

public final class n implements Function2 {
    public final  int  a;

    @Override
    public final Object  invoke(Object first, Object second) {
        // Only 0 and 1 are matched. Selector 2 or any other value, negatives included, calls the
        // listener's f, which takes the same argument types as k's selector 5 but a different
        // helper.
        switch (this.a) {
            case 0: return ((AnchoredDraggableState.Companion) null).d((SaverScope) first, (AnchoredDraggableState) second);
            case 1: return CarouselState.c((SaverScope) first, (CarouselState) second);
            default: return BbposPaymentCollectionListener.f((PaymentsScope.Builder) first, (Counter) second);
        }
    }

    public n(int selector) {
        this.a = selector;
    }
}
