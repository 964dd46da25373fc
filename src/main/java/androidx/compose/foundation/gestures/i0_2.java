/*
 * Takes any three arguments, nulls included, and returns Unit without reading them, so it can
 * serve as a no-op callback.
 */
package androidx.compose.foundation.gestures;

import kotlin.Unit;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function3;

public final class i0_2 implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return Unit.INSTANCE; // the default drag-start callback does nothing
    }
}
