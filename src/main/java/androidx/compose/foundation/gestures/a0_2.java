/*
 * Returns a zero-argument result chosen by the selector fixed at construction. Selectors 4 and 5
 * yield Unit, and any other value builds a serial descriptor holder for the tax registration list
 * route.
 */
package androidx.compose.foundation.gestures;

import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class a0_2 implements Function0 {
    public final  int  a;

    public  a0_2(int selector) {
        this.a = selector;
    }

    @Override
    public final Object  invoke() {
        switch (this.a) {
            // Kinds 0, 1, 2, 3, 6 (library internals under obfuscated names: CardNetworks,
            // DefaultBuildValuesFactory, DragGestureDetectorKt, ElevationOverlayKt,
            // SetupIntentCancellationReason) only the libraries' own code could run; they were
            // dropped.
            case 4: return Unit.INSTANCE;
            case 5: {
                int i = MainNavigationActivity.REQUEST_CODE;
                return Unit.INSTANCE;
            }
            // Each call builds a new holder from the route's qualified name, its singleton and an
            // empty annotation array, so repeated calls give distinct objects.
            default: return new serializers.SerialDescriptorHolder<>("com.zoho.invoice.modules.taxRegistration.kotlin.navigation.TaxRegistrationListRoute", taxregistration.navigation.TaxRegistrationListRoute.INSTANCE, new Annotation[0]);
        }
    }
}
