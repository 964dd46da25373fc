/*
 * Returns the result of one of eleven branches picked by the selector. Selectors 1 and 2 store a
 * boolean from a static query and break out, so it is returned after the switch. Selectors 6 and 7
 * yield Unit, and every other branch returns directly.
 */
package androidx.compose.foundation.gestures;

import androidx.room.TriggerBasedInvalidationTracker;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodRegistry;
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.hcaptcha.HCaptchaHtmlKt;
import com.stripe.stripeterminal.external.models.Charge;
import com.stripe.wirecrpc.moshiutils.MoshiExt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class j0_2 implements Function0 {
    public final  int  a;

    public  j0_2(int selector) {
        this.a = selector;
    }

    @Override
    public final Object  invoke() {
        // Only selectors 1 and 2 assign this. Every other branch returns first, so the read after
        // the switch always sees an assigned value.
        boolean result;
        switch (this.a) {
            case 0: return DragGestureDetectorKt.h();
            case 1: result = TriggerBasedInvalidationTracker.d(); break;
            case 2: result = SafeActivityEmbeddingComponentProvider.y(); break;
            case 3: return SavedPaymentMethodMutator.Companion.a();
            case 4: return UpdatePaymentMethodUIKt.p();
            case 5: return Charge.a();
            case 6: return Unit.INSTANCE;
            case 7: return Unit.INSTANCE;
            case 8: return MoshiExt.b();
            case 9: return PaymentMethodRegistry.a();
            // Selectors above 10 and negative values also land here.
            default: return HCaptchaHtmlKt.a();
        }
        // The primitive is boxed to Boolean because invoke returns Object.
        return result;
    }
}
