package androidx.compose.foundation.text.input.internal;

import kotlin.Unit;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Adapts one of two one-argument calls to Function1. Any kind except 0 treats c as a Function0
 * that is passed along with the flag.
 */
public final class e2_2 implements Function1 {
    // Selects which of the wrapped calls invoke() performs.
    public final int a;
    public final boolean b;
    public final Object c;

    public e2_2(int kind, boolean flag, Object owner) {
        this.a = kind;
        this.b = flag;
        this.c = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.a) {
            // Kind 0 (library internals under obfuscated names: TextFieldDecoratorModifierNode)
            // only the libraries' own code could run; it was dropped.
            default:
                ((GraphicsLayerScope) value).setAlpha(this.b ? 1f : ((Number) ((Function0) this.c).invoke()).floatValue());
                return Unit.INSTANCE;
        }
    }
}
