/*
 * Casts the argument to a pointer input change and returns the non-touch gesture helper's static d
 * for it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function1;

public final class n1_2 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return TransformableKt$detectNonTouchGestures$2.d((PointerInputChange) obj);
    }
}
