/*
 * Returns whatever the drag gesture detector helper's static k produces, on every call.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function0;

public final class w implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return DragGestureDetectorKt.k();
    }
}
