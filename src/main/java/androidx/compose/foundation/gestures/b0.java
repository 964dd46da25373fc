package androidx.compose.foundation.gestures;

import androidx.compose.material.RippleKt;
import androidx.compose.runtime.SnapshotIntStateKt;

import com.stripe.android.paymentsheet.ui.PaymentSheetTopBarStateFactory;
import com.stripe.bbpos.sdk.UpdateAidResult$Companion$ADAPTER$1;
import com.stripe.stripeterminal.external.models.CardPresentOptions;
import com.stripe.stripeterminal.external.models.SetupIntentUsage;
import com.zoho.invoice.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback whose branch is fixed by the selector given at construction.
 */
public final class b0 implements Function0 {
    public final  int  a;

    public  b0(int selector) {
        this.a = selector;
    }

    @Override
    public final Object  invoke() {
        // Selectors 0 to 7 each have a branch. Any other value creates a new mutable int state
        // starting at -1 on each call, so callers never share it.
        switch (this.a) {
            case 0: return DragGestureDetectorKt.l();
            case 1: return RippleKt.a();
            case 2: return UpdateAidResult$Companion$ADAPTER$1.a();
            case 3: return PaymentSheetTopBarStateFactory.a();
            case 4: return CardPresentOptions.d();
            case 5: return SetupIntentUsage.b();
            case 6: return BaseActivity.initialValue();
            case 7: return Unit.INSTANCE;
            default: return SnapshotIntStateKt.mutableIntStateOf(-1);
        }
    }
}
