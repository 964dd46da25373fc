package androidx.compose.foundation.gestures;

import androidx.compose.runtime.SnapshotIntStateKt;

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
            // Kinds 0, 1, 2, 3, 4, 5 (library internals under obfuscated names: CardPresentOptions,
            // DragGestureDetectorKt, PaymentSheetTopBarStateFactory, RippleKt, SetupIntentUsage,
            // UpdateAidResult) only the libraries' own code could run; they were dropped.
            case 6: return BaseActivity.initialValue();
            case 7: return Unit.INSTANCE;
            default: return SnapshotIntStateKt.mutableIntStateOf(-1);
        }
    }
}
