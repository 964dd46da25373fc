/*
 * Returns a value picked by the fixed selector given at construction: selectors 0 to 3 each map to
 * one static call, and any other value gets a new mutable int state.
 */
package androidx.room;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.stripe.android.view.CvcEditText;
import com.stripe.stripeterminal.external.models.ChargesList;

import kotlin.jvm.functions.Function0;

public final class g_2 implements Function0 {
    public final int a;

    public g_2(int index) {
        this.a = index;
    }

    @Override
    public final Object invoke() {
        if (this.a != 0) {
            if (this.a != 1) {
                if (this.a != 2) {
                    // Any selector outside 0 to 3, negatives included, lands here, so each call
                    // makes a fresh state starting at 0.
                    return this.a != 3 ? SnapshotIntStateKt.mutableIntStateOf(0) : ChargesList.a();
                }
                return CvcEditText.d();
            }
            return SafeActivityEmbeddingComponentProvider.u();
        }
        return TriggerBasedInvalidationTracker.f();
    }
}
