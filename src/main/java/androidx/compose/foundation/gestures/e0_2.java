package androidx.compose.foundation.gestures;

import androidx.compose.material3.ShortNavigationBarKt;
import androidx.compose.material3.WideNavigationRailKt;

import com.stripe.android.ui.core.elements.TranslationId;
import com.stripe.proto.api.rest.Mandate$MandateCustomerAcceptance$Companion$ADAPTER$1;
import com.stripe.stripeterminal.external.models.CardPresentRequestMulticapture;
import com.stripe.stripeterminal.external.models.SimulatedCollectInputsSkipBehavior;
import com.zoho.invoice.modules.common.create.CreateTransactionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback whose branch is fixed by the selector given at construction.
 */
public final class e0_2 implements Function0 {
    public final  int  a;

    public  e0_2(int selector) {
        this.a = selector;
    }

    @Override
    public final Object  invoke() {
        // Selectors 0 to 6 call a factory and return its result. Every other value reads a static
        // field into an unused local and returns Unit.
        switch (this.a) {
            case 0: return DragGestureDetectorKt.f();
            case 1: return ShortNavigationBarKt.a();
            case 2: return WideNavigationRailKt.f();
            case 3: return TranslationId.b();
            case 4: return CardPresentRequestMulticapture.b();
            case 5: return SimulatedCollectInputsSkipBehavior.b();
            case 6: return Mandate$MandateCustomerAcceptance$Companion$ADAPTER$1.a();
            default: {
                int i = CreateTransactionActivity.VISIBLE;
                return Unit.INSTANCE;
            }
        }
    }
}
