/*
 * Casts its single argument to Long and passes it to the busy-receive helper's static a; a
 * non-Long argument throws ClassCastException.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

public final class a1_2 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return NonTouchScrollingLogicKt$busyReceive$2$job$1.a((Long) obj);
    }
}
