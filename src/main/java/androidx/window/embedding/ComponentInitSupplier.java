/*
 * Returns one of nine values, chosen by an int fixed at construction, so that one class can stand
 * in for several no-argument Kotlin lambdas. Each invoke runs the chosen branch's call again.
 * Nothing is stored between calls here.
 */
package androidx.window.embedding;

import coil3.compose.h$a;

import com.stripe.android.uicore.elements.DropdownFieldUIKt;
import com.stripe.core.device.DefaultBuildValuesFactory;
import com.stripe.proto.model.rest.SetupIntentExpandedMethod$Companion$ADAPTER$1;
import com.stripe.stripeterminal.external.models.SetupIntent;
import com.zoho.invoice.modules.common.details.DetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Shared supplier body; {@code selector} picks which value is returned. */
public final class ComponentInitSupplier implements Function0 {
    /**
     * This field is final, so an instance keeps answering from the same branch for as long as it
     * exists.
     */
    public final int selector;

    public ComponentInitSupplier(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.H();
            case 1:
                return h$a.a;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return DropdownFieldUIKt.d();
            case 4:
                return SetupIntent.a();
            case 5:
                return DefaultBuildValuesFactory.c();
            case 6:
                return Unit.INSTANCE;
            case 7:
                return SetupIntentExpandedMethod$Companion$ADAPTER$1.a();
            // Any selector outside 0 through 7, whether negative or above 7, lands here and yields
            // Unit.
            default:
                int stability = DetailsActivity.$stable;
                return Unit.INSTANCE;
        }
    }
}
