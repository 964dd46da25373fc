package androidx.compose.foundation;

import kotlin.jvm.functions.Function1;

public final class w0_2 implements Function1 {
    @Override
    public final Object invoke(Object value) {
        // The argument must be a Long or null, and any other type throws ClassCastException.
        return MagnifierNode$onAttach$1.a((Long) value);
    }
}
