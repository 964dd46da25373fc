package androidx.compose.foundation.gestures;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.lifecycle.ViewModelLazy;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import coil3.compose.d;

import com.stripe.bbpos.sdk.ReadAidResult$Companion$ADAPTER$1;
import com.stripe.core.device.DefaultBuildValuesFactory;
import com.stripe.proto.model.rest.SetupIntent$NextAction$Companion$ADAPTER$1;
import com.stripe.proto.terminal.terminal.pub.message.config.TippingConfigPb$Companion$ADAPTER$1;
import com.stripe.stripeterminal.external.models.SetupIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback whose branch is fixed by the selector given at construction.
 */
public final class x implements Function0 {
    public final  int  a;

    public  x(int selector) {
        this.a = selector;
    }

    @Override
    public final Object  invoke() {
        // Selectors 0 to 11 each have a branch. Any other value, negatives included, takes the
        // last branch.
        switch (this.a) {
            case 0: return DragGestureDetectorKt.n();
            case 1: return ColorsKt.a();
            case 2: return CreationExtras.Empty.INSTANCE;
            case 3: return FrameworkSQLiteDatabase.a();
            case 4: return SafeActivityEmbeddingComponentProvider.V();
            case 5: return ReadAidResult$Companion$ADAPTER$1.a();
            // The composition-local value is only read into an unused local, and the branch
            // returns d.a.
            case 6: { ProvidableCompositionLocal<d> providableCompositionLocal = coil3.compose.l.a; return d.a; }
            case 7: return SetupIntent.f();
            // Selectors 8 and 9 both return Unit without doing any other work.
            case 8: return Unit.INSTANCE;
            case 9: return Unit.INSTANCE;
            case 10: return TippingConfigPb$Companion$ADAPTER$1.a();
            case 11: return DefaultBuildValuesFactory.b();
            default: return SetupIntent$NextAction$Companion$ADAPTER$1.a();
        }
    }
}
