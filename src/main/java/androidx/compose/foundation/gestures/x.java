package androidx.compose.foundation.gestures;

import androidx.lifecycle.viewmodel.CreationExtras;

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
            // Kinds 0, 1, 3, 4, 5, 6, 7, 10, 11 and the default (library internals under obfuscated
            // names: ColorsKt, DefaultBuildValuesFactory, DragGestureDetectorKt,
            // FrameworkSQLiteDatabase, ReadAidResult, SafeActivityEmbeddingComponentProvider,
            // SetupIntent, TippingConfigPb, d, l) only the libraries' own code could run; they were
            // dropped.
            case 2: return CreationExtras.Empty.INSTANCE;
            // Selectors 8 and 9 both return Unit without doing any other work.
            case 8: return Unit.INSTANCE;
            case 9: return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.a);
        }
    }
}
