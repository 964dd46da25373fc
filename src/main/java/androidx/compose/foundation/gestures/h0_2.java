/*
 * Returns the result of one of five static factories, picked by the selector given at
 * construction.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;

import com.stripe.android.uicore.address.NameType;
import com.stripe.stripeterminal.external.models.CardPresentRoutingOptions;

import kotlin.jvm.functions.Function0;

public final class h0_2 implements Function0 {
    public final  int  a;

    public  h0_2(int selector) {
        this.a = selector;
    }

    @Override
    public final Object  invoke() {
        // Selectors 0 to 3 each map to one factory. Any other value, negatives included, goes to
        // the name-type factory, so no selector throws here.
        switch (this.a) {
            case 0: return DragGestureDetectorKt.e();
            case 1: return SelectionRegistrarKt.a();
            case 2: return PullToRefreshKt.b();
            case 3: return CardPresentRoutingOptions.b();
            default: return NameType.b();
        }
    }
}
