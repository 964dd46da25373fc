package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.stripe.android.paymentsheet.ui.PrimaryButtonThemeKt;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

/**
 * Zero-argument factory. Field a picks the supplier, and every value above 4 falls through to the
 * last branch.
 */
public final class k0_2 implements Function0 {
    public final int a;

    public k0_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke() {
        // a selects which lambda body this instance runs
        switch (this.a) {
            case 0:
                return SelectionContainerKt.e();
            case 1:
                return SaveableStateRegistryKt.a();
            case 2:
                return LocalLifecycleOwnerKt.a();
            case 3:
                return SafeActivityEmbeddingComponentProvider.p();
            case 4:
                // Builds a new client with default settings on each call. Nothing is cached here.
                return new OkHttpClient();
            default:
                return PrimaryButtonThemeKt.c();
        }
    }
}
