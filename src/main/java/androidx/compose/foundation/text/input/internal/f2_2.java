/*
 * Adapts a static TextFieldDecoratorModifierNode helper to Function1. invoke passes the flag and
 * node fixed at construction, together with its AnnotatedString argument; any other argument type
 * throws ClassCastException.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class f2_2 implements Function1 {
    public final boolean a;
    public final TextFieldDecoratorModifierNode b;

    public f2_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, boolean enabled) {
        this.a = enabled;
        this.b = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object value) {
        return TextFieldDecoratorModifierNode.c(this.a, this.b, (AnnotatedString) value);
    }
}
