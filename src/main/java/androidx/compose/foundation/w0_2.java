package androidx.compose.foundation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class w0_2 implements Function1 {
    @Override
    public final Object invoke(Object value) {
        // The argument must be a Long or null, and any other type throws ClassCastException.
        Long frameTimeMillis = (Long) value;
        return Unit.INSTANCE; // the magnifier's frame callback only waits for the frame
    }
}
