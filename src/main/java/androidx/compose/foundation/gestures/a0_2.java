package androidx.compose.foundation.gestures;

import androidx.compose.material.ElevationOverlayKt;

import com.stripe.core.device.DefaultBuildValuesFactory;
import com.stripe.stripeterminal.external.models.CardNetworks;
import com.stripe.stripeterminal.external.models.SetupIntentCancellationReason;
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback whose branch is fixed by the selector passed at construction, so one
 * instance always runs the same branch.
 */
public final class a0_2 implements Function0 {
    public final  int  a;

    public  a0_2(int selector) {
        this.a = selector;
    }

    @Override
    public final Object  invoke() {
        // Selectors 0 to 6 each have a branch. Any other value, negatives included, builds a new
        // serial descriptor holder on every call.
        switch (this.a) {
            case 0: return DragGestureDetectorKt.b();
            case 1: return ElevationOverlayKt.a();
            case 2: return CardNetworks.a();
            case 3: return SetupIntentCancellationReason.b();
            case 4: return Unit.INSTANCE;
            // The field value is read into an unused local, and the branch returns Unit.
            case 5: {
                int i = MainNavigationActivity.REQUEST_CODE;
                return Unit.INSTANCE;
            }
            case 6: return DefaultBuildValuesFactory.g();
            default: return new serializers.SerialDescriptorHolder<>("com.zoho.invoice.modules.taxRegistration.kotlin.navigation.TaxRegistrationListRoute", taxregistration.navigation.TaxRegistrationListRoute.INSTANCE, new Annotation[0]);
        }
    }
}
