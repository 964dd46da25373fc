/*
 * Two-argument function whose selector picks one of seven branches. Selectors 0 to 4 save a state
 * or text-style object through a SaverScope using that type's saver helper. Selector 5 records a
 * counter into a payments scope builder, and any other value sets end_to_end on an updates domain
 * builder. Every branch casts its arguments, so arguments of the wrong type throw
 * ClassCastException.
 */
package androidx.compose.foundation.gestures;

import kotlin.Unit;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.Savers_androidKt;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextMotion;

import com.stripe.core.bbpos.hardware.BbposPaymentCollectionListener;
import com.stripe.core.readerupdate.dagger.ObservabilityModule;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.PaymentsScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.updates.EndToEndScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.updates.UpdatesDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter;

import kotlin.jvm.functions.Function2;

public final class k implements Function2 {
    public final  int  a;

    public  k(int selector) {
        this.a = selector;
    }

    @Override
    public final Object  invoke(Object first, Object second) {
        // Selectors 0 to 5 map one to one. Any other value, negatives included, takes the
        // end-to-end assignment.
        switch (this.a) {
            case 0: return ((AnchoredDraggableState.Companion) null).b((SaverScope) first, (AnchoredDraggableState) second);
            case 1: return ((LazyGridState.Companion) null).b((SaverScope) first, (LazyGridState) second);
            case 2: return CarouselPagerState.g((SaverScope) first, (CarouselPagerState) second);
            case 3: return SaversKt.g((SaverScope) first, (TextGeometricTransform) second);
            case 4: return Savers_androidKt.e((SaverScope) first, (TextMotion) second);
            case 5: return BbposPaymentCollectionListener.c((PaymentsScope.Builder) first, (Counter) second);
            // The builder is changed in place and Unit is returned, so the caller must keep its
            // own reference to the builder to see the new end_to_end.
            default: ((UpdatesDomain.Builder) first).end_to_end = (EndToEndScope) second; return Unit.INSTANCE;
        }
    }
}
