package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function1;

public final class l1_2 implements Function1 {
    public final  int  a;

    public  l1_2(int selector) {
        this.a = selector;
    }

    @Override
    public final Object  invoke(Object  value) {
        // Selector 0 expects a pointer change, and any other value expects an Offset. The argument
        // type must match the selector.
        switch (this.a) {
            case 0: return TransformableKt$detectNonTouchGestures$2.b((PointerInputChange) value);
            // The default (library internals under obfuscated names: DragGestureDetectorKt) only
            // the libraries' own code could run; it was dropped.
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.a);
        }
    }
}
