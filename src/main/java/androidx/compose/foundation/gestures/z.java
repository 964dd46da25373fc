package androidx.compose.foundation.gestures;

import androidx.compose.material.ElevationOverlayKt;
import androidx.compose.material3.SnackbarHostKt;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.stripe.android.common.ui.PrimaryButtonKt;
import com.stripe.core.device.DefaultBuildValuesFactory;
import com.stripe.proto.model.config.ContactlessCombination$Companion$ADAPTER$1;
import com.stripe.proto.model.rest.Source$Companion$ADAPTER$1;
import com.stripe.stripeterminal.external.models.AllowRedisplay;
import com.stripe.stripeterminal.external.models.SetupIntent;
import com.zoho.invoice.modules.common.details.DetailsActivity;
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback whose branch is fixed by the selector given at construction.
 */
public final class z implements Function0 {
    public final  int  a;

    public  z(int selector) {
        this.a = selector;
    }

    @Override
    public final Object  invoke() {
        // Selectors 0 to 10 each have a branch. Any other value, negatives included, takes the
        // default branch.
        switch (this.a) {
            case 0: return DragGestureDetectorKt.c();
            case 1: return ElevationOverlayKt.b();
            case 2: return Unit.INSTANCE;
            case 3: return SafeActivityEmbeddingComponentProvider.g();
            case 4: return PrimaryButtonKt.d();
            case 5: return AllowRedisplay.b();
            case 6: return SetupIntent.d();
            // Reads a static field into an unused local and returns Unit. The default branch does
            // the same with a different field.
            case 7: {
                int i = MainNavigationActivity.REQUEST_CODE;
                return Unit.INSTANCE;
            }
            case 8: return DefaultBuildValuesFactory.e();
            case 9: return ContactlessCombination$Companion$ADAPTER$1.a();
            case 10: return Source$Companion$ADAPTER$1.a();
            default: {
                int i = DetailsActivity.VISIBLE;
                return Unit.INSTANCE;
            }
        }
    }
}
