package androidx.compose.foundation.text.input.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Adapts one of two one-argument calls to Function1. Any kind except 0 ignores the argument and
 * only runs the callback.
 */
public final class m2_2 implements Function1 {
    // Selects which of the wrapped calls invoke() performs.
    public final int a;
    public final Function0 b;

    public m2_2(Function0 callback, int kind) {
        this.a = kind;
        this.b = callback;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.a) {
            // Kind 0 (library internals under obfuscated names: TextFieldDragAndDropNode_androidKt)
            // only the libraries' own code could run; it was dropped.
            default:
                Function0 callback = this.b;
                callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
